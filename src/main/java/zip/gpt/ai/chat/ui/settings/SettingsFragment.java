/*
 * Builds the settings screen. onCreateView registers a back handler, fetches the shared view
 * model, inflates the layout, checks each required child (throwing if one is absent) and assembles
 * the binding. onViewCreated shows an interstitial, fills the theme and creativity rows from
 * stored preferences with fallbacks, observes view-model updates, and wires toolbar navigation and
 * row clicks. onResume shows or hides the third row by premium status. Both later callbacks read
 * the binding, so they rely on onCreateView having set it first.
 */
package zip.gpt.ai.chat.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;
import androidx.viewbinding.ViewBindings;

import app.premium.PremiumManager;

import app.ui.binding.ItemBinding;
import app.ui.binding.ItemBinding2;
import app.ui.binding.MainContentBinding;
import app.ui.binding.RootBinding;

import handlers.SettingsStateHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import prefs.CreativityLevel;
import prefs.ThemeType;

import ti.SettingsViewModel;

import zip.gpt.ai.chat.R;

public final class SettingsFragment extends Fragment {

    public MainContentBinding binding;
    public SettingsViewModel mainViewModel;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        // The callback is tied to this fragment's lifecycle and created enabled, so system back
        // presses navigate up in the nav graph only while this fragment is started.
        OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, new BackPressedCallback());
        // Scoped to the activity, so other fragments of the same activity that request
        // SettingsViewModel this way get the same instance.
        mainViewModel = new ViewModelProvider(requireActivity()).get(SettingsViewModel.class);
        View view = inflater.inflate(2131558478, container, false);
        // This child is only checked for presence and is not kept in the binding.
        if (ViewBindings.findChildViewById(view, 2131361940) == null) {
            throw missingView(view, 2131361940);
        }
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout root = (ConstraintLayout) view;

        View firstPaneView = ViewBindings.findChildViewById(view, 2131362743);
        if (firstPaneView == null) {
            throw missingView(view, 2131362743);
        }
        TextView firstPaneText = (TextView) ViewBindings.findChildViewById(firstPaneView, 2131362030);
        if (firstPaneText == null) {
            throw missingView(firstPaneView, 2131362030);
        }
        // Like the next check, this only asserts presence; the binding keeps just the pane root
        // and its text view.
        if (ViewBindings.findChildViewById(firstPaneView, 2131362235) == null) {
            throw missingView(firstPaneView, 2131362235);
        }
        ConstraintLayout firstPaneRoot = (ConstraintLayout) firstPaneView;
        if (ViewBindings.findChildViewById(firstPaneView, 2131362741) == null) {
            throw missingView(firstPaneView, 2131362741);
        }
        ItemBinding firstPane = new ItemBinding(firstPaneRoot, firstPaneText);

        View secondPaneView = ViewBindings.findChildViewById(view, 2131362744);
        if (secondPaneView == null) {
            throw missingView(view, 2131362744);
        }
        TextView secondPaneText = (TextView) ViewBindings.findChildViewById(secondPaneView, 2131362029);
        if (secondPaneText == null) {
            throw missingView(secondPaneView, 2131362029);
        }
        // These two IDs are checked again in the third pane; each search is scoped to its own pane
        // view, so the shared IDs do not clash.
        if (ViewBindings.findChildViewById(secondPaneView, 2131362234) == null) {
            throw missingView(secondPaneView, 2131362234);
        }
        if (ViewBindings.findChildViewById(secondPaneView, 2131362745) == null) {
            throw missingView(secondPaneView, 2131362745);
        }
        ItemBinding2 secondPane = new ItemBinding2((ConstraintLayout) secondPaneView, secondPaneText);

        View thirdPaneView = ViewBindings.findChildViewById(view, 2131362746);
        if (thirdPaneView == null) {
            throw missingView(view, 2131362746);
        }
        if (ViewBindings.findChildViewById(thirdPaneView, 2131362234) == null) {
            throw missingView(thirdPaneView, 2131362234);
        }
        if (ViewBindings.findChildViewById(thirdPaneView, 2131362745) == null) {
            throw missingView(thirdPaneView, 2131362745);
        }
        // The third pane has no text view in its binding; only its root is used, for visibility
        // and clicks.
        RootBinding thirdPane = new RootBinding((ConstraintLayout) thirdPaneView);

        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131362860);
        if (toolbar == null) {
            throw missingView(view, 2131362860);
        }
        binding = new MainContentBinding(root, firstPane, secondPane, thirdPane, toolbar);
        return root;
    }

    // Reports a view that the layout requires but does not contain
    private static NullPointerException missingView(View parent, int id) {
        // Returned rather than thrown so callers can write throw at the call site. getResourceName
        // resolves the ID to its full resource name for the message.
        return new NullPointerException(
                "Missing required view with ID: ".concat(parent.getResources().getResourceName(id))
        );
    }

    @Override
    public final void onResume() {
        super.onResume();
        RootBinding thirdPane = binding.thirdPane;
        // Rechecked on every resume so a premium change made elsewhere shows when the user
        // returns; GONE also removes the row from the layout.
        thirdPane.root.setVisibility(PremiumManager.Companion.getInstance().hasPremium() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        // getActivity can be null if the fragment is detached, in which case the interstitial is
        // skipped.
        if (activity != null) {
            PremiumManager.Companion.getInstance().showInterstitialAd(activity, null, false, true);
        }
        ThemeType themeType;
        try {
            // A missing key yields the default LIGHT name; the null check also covers an
            // explicitly stored null.
            String prefTheme = mainViewModel.preferences.getString("theme", ThemeType.LIGHT.name());
            if (prefTheme == null) {
                prefTheme = ThemeType.LIGHT.name();
            }
            themeType = ThemeType.valueOf(prefTheme);
        } catch (IllegalArgumentException ex) {
            themeType = ThemeType.LIGHT;
        }
        binding.firstPane.textView.setText(themeType.getThemeName());
        CreativityLevel creativityType;
        try {
            // No default here; a missing or null value becomes LOW just below, and an unknown name
            // is caught and also becomes LOW.
            String prefCreativity = mainViewModel.preferences.getString("creativity", null);
            if (prefCreativity == null) {
                prefCreativity = CreativityLevel.LOW.name();
            }
            creativityType = CreativityLevel.valueOf(prefCreativity);
        } catch (IllegalArgumentException ex) {
            creativityType = CreativityLevel.LOW;
        }
        binding.secondPane.textView.setText(creativityType.getCreativity());
        // Bound to the view lifecycle, so the handler stops receiving updates once this fragment's
        // view is destroyed and is re-registered when the view is recreated.
        mainViewModel.updates.observe(getViewLifecycleOwner(), new FunctionObserver(new SettingsStateHandler(this)));
        Toolbar toolbar = binding.toolbar;
        NavigationUI.setupWithNavController(toolbar, NavHostFragment.findNavController(this));
        // Set after setupWithNavController, which manages the toolbar's navigation icon itself.
        toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_24);
        // Each row listener receives this fragment so it can act on the fragment and its view
        // model.
        binding.firstPane.root.setOnClickListener(new ThemeClickListener(this));
        binding.secondPane.root.setOnClickListener(new CreativityClickListener(this));
        binding.thirdPane.root.setOnClickListener(new PremiumRowClickListener(this));
    }

    /**
     * Arity 1 matches the addCallback lambda, whose single argument is the OnBackPressedCallback;
     * invoke ignores it and the Boolean from navigateUp.
     */
    private final class BackPressedCallback extends Lambda implements Function1 {

        public BackPressedCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            NavHostFragment.findNavController(SettingsFragment.this).navigateUp();
            return Unit.INSTANCE;
        }
    }
}
