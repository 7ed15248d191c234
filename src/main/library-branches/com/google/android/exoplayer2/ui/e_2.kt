// branches of e_2 that only served ExoPlayer UI's internals, taken out of the build: they reach StyledPlayerControlView's and its helpers' private members under obfuscated names (v_2, StyledPlayerControlView.b_2/e_2/g_2/j_2/k_2/l_2), which the real library does not have, and nothing in the project constructs them

    constructor(i: StyledPlayerControlView) : this(0, i)

    /**
     * With kind 1, i holds a StyledPlayerControlView.g_2, so the switch below chooses the cast
     * from the constructor that ran.
     */
    constructor(i: StyledPlayerControlView.g_2) : this(1, i)


            /**
             * Kind 0 hands the whole click, with the clicked view v, to StyledPlayerControlView.a.
             */
            0 -> StyledPlayerControlView.a(i as StyledPlayerControlView, v)
            1 -> {
                val l = i as StyledPlayerControlView.g_2
                val spcv = l.`this$0`
                // The position is read once from l.f(), and every branch below acts on the owning
                // control view reached through this$0.
                val position = l.f()
                // Position 0 passes w0 and position 1 passes C0. Any other position dismisses x0.
                if (position == 0) {
                    spcv.f(spcv.w0)
                } else if (position == 1) {
                    spcv.f(spcv.C0)
                } else {
                    spcv.x0.dismiss()
                }
            }
