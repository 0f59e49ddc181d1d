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

import zip.gpt.ai.chat.R;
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
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_edit_chat, viewGroup, false);
    // missingId tracks the ID being checked at each step, so the exception below can name
    // whichever view was missing.
    int missingId = R.id.divider;
    View view = ViewBindings.findChildViewById(root, R.id.divider);
    if (view != null) {
      missingId = R.id.txt_delete;
      TextView textView1 = (TextView)ViewBindings.findChildViewById(root, R.id.txt_delete);
      if (textView1 != null) {
        missingId = R.id.txt_rename;
        TextView textView2 =
            (TextView)ViewBindings.findChildViewById(root, R.id.txt_rename);
        if (textView2 != null) {
          missingId = R.id.txt_title;
          TextView textView3 =
              (TextView)ViewBindings.findChildViewById(root, R.id.txt_title);
          if (textView3 != null) {
            // The binding is built only when every looked-up child exists.
            binding = new PanelBinding(
                (ConstraintLayout)root, view, textView1, textView2);
            ConstraintLayout constraintLayout = (ConstraintLayout)root;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
            return constraintLayout;
          }
        }
      }
    }
    // This line is reached only when a required child view is absent. The message gives that
    // view's resource name.
    throw new NullPointerException("Missing required view with ID: "
                                   .concat(root.getResources().getResourceName(missingId)));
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
    // The primary text view is the delete item.
    View.OnClickListener sendListener = new SendButtonListener(this);
    panelBinding.primaryTextView.setOnClickListener(sendListener);
  }
}
