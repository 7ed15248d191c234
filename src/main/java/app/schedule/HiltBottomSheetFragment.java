/*
 * A base bottom-sheet dialog fragment that builds its dependency-injection component lazily, hands
 * out a wrapped context and layout inflater, and injects itself on first attach. Either onAttach
 * overload calls injectOnce, which creates the FragmentContextWrapper and then asks the component
 * to inject this instance. Because of that, getContext returns null before attach and the wrapper
 * afterwards. The Activity overload also refuses re-attachment to a different activity.
 */
package app.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;
import generated.GeneratedComponentManager;
import viewmodel.ViewModelFactoryProvider;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;
   /**
    * Built at most once: the volatile field plus the second null check inside the lock keep two
    * threads from creating two managers.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public Context getContext() {
      return this.contextWrapper;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The injected factory takes precedence; the fragment's default factory is used only when
      // none is provided.
      ViewModelProvider.Factory hiltFactory = ViewModelFactoryProvider.getFactory(this);
      ViewModelProvider.Factory factory;
      if (hiltFactory != null) {
         factory = hiltFactory;
      } else {
         factory = super.getDefaultViewModelProviderFactory();
      }

      return factory;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated by this fragment get the FragmentContextWrapper as their context.
      return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // A first attach (no wrapper yet) or a re-attach to the same activity passes. Any other
      // activity makes checkState throw IllegalStateException.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      com.google.common.base.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectOnce();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.injectOnce();
   }

   private void injectOnce() {
      // A null wrapper marks the first attach, so injection runs once even though both onAttach
      // overloads call here. The instance is handed to the injector as a CommentEditDialog.
      if (this.contextWrapper == null) {
         this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
         ((HiltBottomSheetFragment_GeneratedInjector)this.generatedComponent()).injectHiltBottomSheetFragment((CommentEditDialog)this);
      }

   }
}
