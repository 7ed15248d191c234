// branches of l_2 that only served ExoPlayer UI's internals, taken out of the build: they reach StyledPlayerControlView's and its helpers' private members under obfuscated names (v_2, StyledPlayerControlView.b_2/e_2/g_2/j_2/k_2/l_2), which the real library does not have, and nothing in the project constructs them

    constructor(target: StyledPlayerControlView.j_2) : this(0, target)
    constructor(target: v_2) : this(1, target)

            0 -> {
                val adapter = target as StyledPlayerControlView.j_2
                val selector = adapter.`this$0$`.A0
                if (selector != null) {
                    val parameters = selector.d().a()
                    var index = 0
                    while (index < adapter.k.size) {
                        val rendererIndex = adapter.k.get(index)
                        parameters.c(rendererIndex)
                        parameters.setRendererDisabled(rendererIndex, true)
                        index++
                    }
                    adapter.`this$0$`.A0!!.setParameters(parameters)
                    adapter.`this$0$`.x0.dismiss()
                }
            }
            1 -> {
                v_2.a(target as v_2, v)
            }
