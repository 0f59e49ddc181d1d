/*
 * Builds a fresh two-button theme dialog on each tap. The first button is LIGHT, the second is
 * DARK, and the stored theme is pre-checked. A pick closes the dialog, stores the theme's enum
 * name under "theme" and posts the theme to both updates and themeLiveData.
 */
package zip.gpt.ai.chat.ui.settings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.RadioGroupBinding;

import prefs.ThemeType;

import ti.SettingsViewModel;

import zip.gpt.ai.chat.R;

/**
 * The theme row: a light/dark picker. The pick is stored in "theme" (ChatGPTApp applies it at the
 * next start), shown in the row and applied at once through themeLiveData.
 */
public final class ThemeClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public ThemeClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        View root = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_theme, null);
        RadioGroupBinding picker = new RadioGroupBinding((ConstraintLayout) root, root.findViewById(R.id.radio_group),
                root.findViewById(R.id.first_radio_button), root.findViewById(R.id.second_radio_button));
        picker.firstRadioButton.setText(ThemeType.LIGHT.getThemeName());
        picker.secondRadioButton.setText(ThemeType.DARK.getThemeName());
        SettingsViewModel viewModel = fragment.mainViewModel;
        // Only a stored DARK checks the second button. No stored value, or any other string, shows
        // LIGHT.
        boolean dark = ThemeType.DARK.name().equals(viewModel.preferences.getString("theme", null));
        (dark ? picker.secondRadioButton : picker.firstRadioButton).setChecked(true);
        AlertDialog dialog = new AlertDialog.Builder(view.getContext()).setTitle(R.string.theme).setView(root).show();
        // Set after the pre-check, so showing the current theme does not store or apply it again.
        picker.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than the second button's maps to LIGHT, so the first button
            // needs no comparison of its own.
            ThemeType theme = checkedId == picker.secondRadioButton.getId() ? ThemeType.DARK : ThemeType.LIGHT;
            dialog.dismiss();
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after this already sees the new theme.
            viewModel.preferences.edit().putString("theme", theme.name()).apply();
            viewModel.updates.setValue(theme);
            viewModel.themeLiveData.setValue(theme);
        });
    }
}
