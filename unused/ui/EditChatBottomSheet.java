package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.x0_2;

import com.google.android.gms.internal.ads.d_2;

import m.EditChatBottomSheetBinding;

import si.MessageHost;

import ti.SettingsViewModel;

import zip.gpt.ai.chat.ui.new_chat.MessageFragment;

public final class EditChatBottomSheet extends com.google.android.material.bottomsheet.c_2 {
    public static final int DEFAULT_STATE = 0;
    public EditChatBottomSheetBinding binding;
    public final MessageHost host;

    public EditChatBottomSheet(MessageFragment messageFragment) {
        this.host = messageFragment;
    }

    @Override
    public final void A() {
        super.A();
        // Code that reads binding after this point sees null until y runs again.
        this.binding = null;
    }

    @Override
    public final void I(View view) {
        lf.k_2.f(view, "view");
        EditChatBottomSheetBinding editChatBottomSheetBinding = this.binding;
        lf.k_2.c(editChatBottomSheetBinding);
        ((TextView) editChatBottomSheetBinding.txtRename).setOnClickListener(new bd.c_2(this, 1));
        EditChatBottomSheetBinding editChatBottomSheetBinding2 = this.binding;
        lf.k_2.c(editChatBottomSheetBinding2);
        ((TextView) editChatBottomSheetBinding2.txtDelete).setOnClickListener(new CancelClickListener(this));
    }

    @Override
    public final void x(Bundle bundle) {
        super.x(bundle);
        new x0_2(M()).a(SettingsViewModel.class);
    }

    @Override
    public final View y(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        lf.k_2.f(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(zip.gpt.ai.chat.R.layout.fragment_bottom_sheet_edit_chat, viewGroup, false);
        int id = zip.gpt.ai.chat.R.id.divider;
        // Each lookup first stores its id in id, so when a lookup returns null the exception below
        // names that view; for example, a missing txt_rename leaves id at R.id.txt_rename.
        View divider = d_2.f(zip.gpt.ai.chat.R.id.divider, inflate);
        if (divider != null) {
            id = zip.gpt.ai.chat.R.id.txt_delete;
            TextView textView = (TextView) d_2.f(zip.gpt.ai.chat.R.id.txt_delete, inflate);
            if (textView != null) {
                id = zip.gpt.ai.chat.R.id.txt_rename;
                TextView textView2 = (TextView) d_2.f(zip.gpt.ai.chat.R.id.txt_rename, inflate);
                if (textView2 != null) {
                    id = zip.gpt.ai.chat.R.id.txt_title;
                    TextView textView3 = (TextView) d_2.f(zip.gpt.ai.chat.R.id.txt_title, inflate);
                    if (textView3 != null) {
                        // The layout root must itself be a ConstraintLayout; it serves as both the
                        // binding root and the returned view.
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        this.binding = new EditChatBottomSheetBinding(constraintLayout, divider, textView, textView2, textView3);
                        lf.k_2.e(constraintLayout, "binding.root");
                        return constraintLayout;
                    }
                }
            }
        }
        // Reached only when one of the four child views is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
