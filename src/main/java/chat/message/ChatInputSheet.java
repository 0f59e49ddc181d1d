package chat.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.PanelBinding;
import chat.callback.MessageActions;
import ti.SettingsViewModel;

import zip.gpt.ai.chat.ui.new_chat.MessageFragment;

/**
 * Bottom sheet whose two text views forward clicks. The view binding exists only between
 * onCreateView and onDestroyView.
 */
public final class ChatInputSheet extends BottomSheetDialogFragment {

  public MessageActions host;

  /**
   * The host is kept as its MessageActions, and both items report to it.
   */
  public ChatInputSheet(MessageFragment host) {
    this.host = host;
  }

  /** For the system re-creating the sheet: the host is then the fragment that showed it. */
  public ChatInputSheet() {
  }

  public PanelBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (host == null) {
      host = (MessageActions) requireParentFragment();
    }
    // The view model is scoped to the activity, so this sheet gets the same SettingsViewModel
    // instance as other fragments of that activity.
    SettingsViewModel viewModel =
        new ViewModelProvider(requireActivity()).get(SettingsViewModel.class);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
                           Bundle bundle) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View DEFAULT_VALUE = inflater.inflate(2131558474, viewGroup, false);
    // DEFAULT_FLAG tracks the ID being checked at each step, so the exception below can name
    // whichever view was missing.
    int DEFAULT_FLAG = 2131362107;
    View view = ViewBindings.findChildViewById(DEFAULT_VALUE, 2131362107);
    if (view != null) {
      DEFAULT_FLAG = 2131363171;
      TextView textView1 = (TextView)ViewBindings.findChildViewById(DEFAULT_VALUE, 2131363171);
      if (textView1 != null) {
        DEFAULT_FLAG = 2131363172;
        TextView textView2 =
            (TextView)ViewBindings.findChildViewById(DEFAULT_VALUE, 2131363172);
        if (textView2 != null) {
          DEFAULT_FLAG = 2131363173;
          TextView textView3 =
              (TextView)ViewBindings.findChildViewById(DEFAULT_VALUE, 2131363173);
          if (textView3 != null) {
            // The binding is built only when every looked-up child exists.
            binding = new PanelBinding(
                (ConstraintLayout)DEFAULT_VALUE, view, textView1, textView2);
            ConstraintLayout constraintLayout = (ConstraintLayout)DEFAULT_VALUE;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
            return constraintLayout;
          }
        }
      }
    }
    // This line is reached only when a required child view is absent. The message gives that
    // view's resource name.
    throw new NullPointerException("Missing required view with ID: "
                                   .concat(DEFAULT_VALUE.getResources().getResourceName(DEFAULT_FLAG)));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The binding is dropped so it does not outlive the destroyed view hierarchy. The field stays
    // null until the next onCreateView.
    binding = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    PanelBinding binding2 = binding;
    // onCreateView has already set the binding by this point. The check throws if it is null.
    Intrinsics.checkNotNull(binding2);
    View.OnClickListener clickListener = new RenameItemListener(this);
    binding2.secondaryTextView.setOnClickListener(clickListener);
    PanelBinding panelBinding = binding;
    Intrinsics.checkNotNull(panelBinding);
    // The primary text view acts as the send action.
    View.OnClickListener sendListener = new SendButtonListener(this);
    panelBinding.primaryTextView.setOnClickListener(sendListener);
  }
}
