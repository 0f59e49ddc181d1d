/*
 * Shows a settings value in the matching row. A ThemeType fills the first pane's text with its
 * display name, a CreativityLevel fills the second pane's, and any other value is ignored.
 */
package handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import prefs.CreativityLevel;
import prefs.ThemeType;

import zip.gpt.ai.chat.ui.settings.SettingsFragment;

/**
 * Observer of the settings changes: shows a just-picked theme or creativity level in its row.
 */
public final class SettingsStateHandler extends Lambda implements Function1 {
    public final SettingsFragment fragment;

    public SettingsStateHandler(SettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * Dispatches on the runtime type, so one function can take both kinds of value. It returns
     * Unit as a Kotlin function must.
     */
    @Override
    public final Object invoke(Object obj) {
        if (obj instanceof ThemeType) {
            fragment.binding.firstPane.textView.setText(((ThemeType) obj).getThemeName());
        } else if (obj instanceof CreativityLevel) {
            fragment.binding.secondPane.textView.setText(((CreativityLevel) obj).getCreativity());
        }
        return Unit.INSTANCE;
    }
}
