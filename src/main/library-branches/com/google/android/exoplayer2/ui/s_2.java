// branches of s_2 that only served ExoPlayer UI's internals, taken out of the build: they reach StyledPlayerControlView's and its helpers' private members under obfuscated names (v_2, StyledPlayerControlView.b_2/e_2/g_2/j_2/k_2/l_2), which the real library does not have, and nothing in the project constructs them

    public s_2(v_2 controlVisibilityAnimator) {
        // Tag 0 routes the layout callback to the size check below. The target is kept in `i` as a
        // general reference, so that branch casts it back to v_2.
        this.h = 0;
        this.i = controlVisibilityAnimator;
    }


            case 0:
                v_2 controlVisibilityAnimator = (v_2) this.i;
                // The space left inside a's padding: a width of 1000 with 16 padding on each side
                // leaves 968.
                int width = controlVisibilityAnimator.a.getWidth() - controlVisibilityAnimator.a.getPaddingLeft();
                int availableWidth = width - controlVisibilityAnimator.a.getPaddingRight();
                int availableHeight = (controlVisibilityAnimator.a.getHeight() - controlVisibilityAnimator.a.getPaddingBottom()) - controlVisibilityAnimator.a.getPaddingTop();
                ViewGroup viewGroup = controlVisibilityAnimator.c;
                /**
                 * The inner width of `c`. When `c` is null, only the value from `v_2.e` is used,
                 * with no padding taken off.
                 */
                int e = v_2.e(viewGroup);
                if (viewGroup != null) {
                    e -= viewGroup.getPaddingLeft() + viewGroup.getPaddingRight();
                }
                ViewGroup viewGroup2 = controlVisibilityAnimator.c;
                int c = v_2.c(viewGroup2);
                if (viewGroup2 != null) {
                    c -= viewGroup2.getPaddingTop() + viewGroup2.getPaddingBottom();
                }
                int e2 = v_2.e(controlVisibilityAnimator.i);
                /**
                 * `i` and `k` sit side by side, so their widths add up. Example: `i` of 300, `k`
                 * of 400 and an inner `c` of 600 need more than 700.
                 */
                int e3 = e2 + v_2.e(controlVisibilityAnimator.k);
                // The height needed counts d twice plus c's inner height: d of 50 and c of 100
                // need more than 200.
                int c2 = v_2.c(controlVisibilityAnimator.d) * 2;
                boolean needsUpdate = false;
                // True when the controls do not fit into the available space.
                boolean tooSmall = !(availableWidth > Math.max(e, e3)) || !(availableHeight > c2 + c);
                // Posts only when the state flips, so repeated layout passes do not queue
                // duplicate work. Posting runs it after the current layout pass.
                if (controlVisibilityAnimator.A != tooSmall) {
                    controlVisibilityAnimator.A = tooSmall;
                    view.post(new u_2(controlVisibilityAnimator, 3));
                }
                // A width change triggers t_2 only when the controls fit, and height-only changes
                // never do.
                if ((right - left == oldRight - oldLeft ? false : true) && !controlVisibilityAnimator.A) {
                    needsUpdate = true;
                }
                if (needsUpdate) {
                    // Both branches return. `needsUpdate` only decides whether t_2 is posted.
                    view.post(new t_2(controlVisibilityAnimator, 1));
                    return;
                }
                return;
