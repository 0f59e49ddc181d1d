/*
 * Builds a fresh picker dialog on each tap. It inflates dialog_creativity and labels its three
 * radio buttons with the CreativityLevel labels in declaration order. It pre-checks the stored
 * level, then shows the dialog. A pick closes the dialog, stores the level's enum name and posts
 * the level to the view model's updates.
 */
package zip.gpt.ai.chat.ui.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.RadioPanelBinding;

import prefs.CreativityLevel;

import ti.SettingsViewModel;

import zip.gpt.ai.chat.R;

/**
 * The creativity row: a picker of the three levels. The pick is stored in "creativity" (the next
 * chat request reads it) and shown in the row.
 */
public final class CreativityClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public CreativityClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        View root = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_creativity, null);
        RadioPanelBinding picker = new RadioPanelBinding((ConstraintLayout) root, root.findViewById(R.id.radio_group),
                root.findViewById(R.id.first_radio_button), root.findViewById(R.id.second_radio_button),
                root.findViewById(R.id.third_radio_button));
        RadioButton[] buttons = {picker.firstRadioButton, picker.secondRadioButton, picker.thirdRadioButton};
        CreativityLevel[] levels = CreativityLevel.values();
        SettingsViewModel viewModel = fragment.mainViewModel;
        // A missing preference reads as LOW, so LOW is checked on first use. A stored string that
        // matches no level name leaves every button unchecked.
        String stored = viewModel.preferences.getString("creativity", CreativityLevel.LOW.name());
        // buttons[i] pairs with levels[i]. The picker therefore needs exactly as many buttons as
        // levels (three each here), and reordering the enum relabels the buttons.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setText(levels[i].getCreativity());
            buttons[i].setChecked(levels[i].name().equals(stored));
        }
        AlertDialog dialog = new AlertDialog.Builder(view.getContext()).setTitle(R.string.creativity).setView(root).show();
        // Attached after the initial setChecked calls, so pre-checking the stored level neither
        // stores it again nor closes the dialog.
        picker.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < buttons.length; i++) {
                if (buttons[i].getId() == checkedId) {
                    dialog.dismiss();
                    // Stores the enum name, such as MEDIUM, not the label Medium.
                    // PreferencesRepositoryImpl reads the name back with valueOf.
                    viewModel.preferences.edit().putString("creativity", levels[i].name()).apply();
                    viewModel.updates.setValue(levels[i]);
                }
            }
        });
    }
}
