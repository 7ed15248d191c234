// branches of d_2 that only served ExoPlayer UI's internals, taken out of the build: they reach StyledPlayerControlView's and its helpers' private members under obfuscated names (v_2, StyledPlayerControlView.b_2/e_2/g_2/j_2/k_2/l_2), which the real library does not have, and nothing in the project constructs them

    constructor(owner: StyledPlayerControlView.b_2) : this(1, owner)
    constructor(owner: StyledPlayerControlView) : this(0, owner)
    constructor(owner: v_2) : this(2, owner)

            0 -> StyledPlayerControlView.a(target as StyledPlayerControlView, v)
            1 -> {
                val state = target as StyledPlayerControlView.b_2
                val trackSelector = state.`this$0$`.A0
                if (trackSelector != null) {
                    val params = trackSelector.d().a()
                    for (track in state.k) {
                        params.c(track)
                    }
                    state.`this$0$`.A0!!.i(params)
                }
                val playerControlView = state.`this$0$`
                playerControlView.v0.l[1] = playerControlView.getResources().getString(R.string.exo_track_selection_auto)
                state.`this$0$`.x0.dismiss()
            }
            2 -> v_2.a(target as v_2, v)
