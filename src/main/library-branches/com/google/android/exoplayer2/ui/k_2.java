// branches of k_2 that only served ExoPlayer UI's internals, taken out of the build: they reach StyledPlayerControlView's and its helpers' private members under obfuscated names (v_2, StyledPlayerControlView.b_2/e_2/g_2/j_2/k_2/l_2), which the real library does not have, and nothing in the project constructs them

    public k_2(StyledPlayerControlView.e_2 playbackSpeedSelector, int position) {
        // Kind is fixed at 0, so this constructor always picks the playback-speed branch, with i
        // holding the selector and j the clicked position.
        this.h = 0;
        this.i = playbackSpeedSelector;
        this.j = position;
    }


                case 0: {
                    StyledPlayerControlView.e_2 playbackSpeedSelector = (StyledPlayerControlView.e_2) this.i;
                    // When it differs from m, the position indexes l directly, so it must lie
                    // within l or the lookup throws ArrayIndexOutOfBoundsException.
                    int position = this.j;
                    // Clicking the entry that equals m passes nothing on, and x0 is dismissed
                    // either way. The entry in l is divided by 100, so 150 becomes 1.5f.
                    if (position != playbackSpeedSelector.m) {
                        // The cast happens before the division, so the result keeps its fraction:
                        // 75 gives 0.75f, not 0.
                        StyledPlayerControlView.b(playbackSpeedSelector.this$0, ((float) playbackSpeedSelector.l[position]) / 100.0f);
                    }
                    playbackSpeedSelector.this$0.x0.dismiss();
                    return;
                }
