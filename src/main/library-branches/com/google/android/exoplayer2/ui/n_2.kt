// branches of n_2 that only served ExoPlayer UI's internals, taken out of the build: they reach StyledPlayerControlView's and its helpers' private members under obfuscated names (v_2, StyledPlayerControlView.b_2/e_2/g_2/j_2/k_2/l_2), which the real library does not have, and nothing in the project constructs them

            0 -> {
                // Type 0 is set only by the constructor that takes an l_2 target and a k_2 extra,
                // so these two casts match what that constructor stored.
                val playerControlView = target as StyledPlayerControlView.l_2

                val extra = extra as StyledPlayerControlView.k_2

                // Without `m` there are no track groups to look up, so the click is ignored.
                if (playerControlView.m != null) {

                    // When the player or its `d()` result is null, nothing changes and the dialog
                    // stays open.
                    val trackSelectionParameters = playerControlView.`this$0`.A0?.d()

                    if (trackSelectionParameters != null) {
                        // Changes are collected on the builder returned by `a()` and reach `A0`
                        // only when the builder is passed to `i` below.
                        val builder = trackSelectionParameters.a()
                        // Every renderer index listed in `k` is rewritten. The one equal to
                        // `extra.a` gets the chosen override and `e(index, false)`. Every other
                        // listed renderer goes through `c(index)` and `e(index, true)`.
                        for (i in playerControlView.k.indices) {
                            val rendererIndex: Int = playerControlView.k[i]
                            if (rendererIndex == extra.a) {
                                // The group array at this renderer's index in `m.c` is the key of
                                // the per-renderer override map.
                                val trackGroups: TrackGroupArray = playerControlView.m!!.c[rendererIndex]
                                // A new override is built on every click, and the `!=` check below
                                // compares it by value through `equals` with any override already
                                // stored.
                                val override = DefaultTrackSelector.SelectionOverride(extra.b, extra.c)
                                var overrides: MutableMap<TrackGroupArray, DefaultTrackSelector.SelectionOverride>? =
                                    builder.H.get(rendererIndex)
                                // The per-renderer map is created on first use and stored in `H`
                                // before it is filled. That way the override written below lands
                                // in the map the builder holds, not in a detached copy.
                                if (overrides == null) {
                                    overrides = HashMap()
                                    builder.H.put(rendererIndex, overrides)
                                }
                                // The map is written only when the key is absent or maps to a
                                // different override. Rewriting an equal override would leave the
                                // map unchanged.
                                if (!overrides.containsKey(trackGroups) || overrides[trackGroups] != override) {
                                    overrides[trackGroups] = override
                                }
                                builder.e(rendererIndex, false)
                            } else {
                                builder.c(rendererIndex)
                                builder.e(rendererIndex, true)
                            }
                        }
                        // The builder is applied once, after every renderer has been handled, so
                        // all overrides take effect in a single call.
                        playerControlView.`this$0`.A0!!.i(builder)
                        // This runs only after the new parameters are applied. The dialog `x0` is
                        // dismissed last.
                        playerControlView.w(extra.d)
                        playerControlView.`this$0`.x0.dismiss()
                    }
                }
            }


    /**
     * Stores the target and extra that a type 0 click reads. The `type` tag picks the branch of
     * the click handler, so the casts there depend on it being set here.
     */
    constructor(target: StyledPlayerControlView.l_2, extra: StyledPlayerControlView.k_2) {
        type = 0
        this.target = target
        this.extra = extra
    }

