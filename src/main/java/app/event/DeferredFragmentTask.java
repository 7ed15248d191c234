/*
 * Runnable that carries out one of two deferred actions on a ChatFragment, picked by the kind
 * given to the constructor: 0 re-enables the header action view, and any other value opens a chat
 * chosen by the fragment's current tag.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredFragmentTask implements Runnable {
    public final int kind;
    public final ChatFragment fragment;

    @Override
    public final void run() {
        int n2 = this.kind;
        switch (n2) {
            case 0: {
                ChatFragment chatFragment = this.fragment;
                int n3 = ChatFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter((Object) chatFragment, (String) "this$0");
                // Sets both enabled and clickable so the header action view accepts taps again.
                chatFragment.getBinding().headerLayout.actionView.setEnabled(true);
                chatFragment.getBinding().headerLayout.actionView.setClickable(true);
                return;
            }
            default: {
                ChatFragment chatFragment = this.fragment;
                int n4 = ChatFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter((Object) chatFragment, (String) "this$0");
                // areEqual tolerates a null currentFragmentTag, which cannot match the class's
                // simple name, so a null tag opens the default chat.
                if (Intrinsics.areEqual((Object) chatFragment.currentFragmentTag, (Object) PageFragmentType.class.getSimpleName())) {
                    chatFragment.openExhibitorChat();
                    return;
                }
                chatFragment.openDefaultChat();
            }
        }
    }

    public DeferredFragmentTask(ChatFragment chatFragment, int n2) {
        this.kind = n2;
        this.fragment = chatFragment;
    }
}
