/*
 * Lists the selectable cups as TourOption entries and locks those that appear in the inherited
 * cupNames unless their "isTourUnlocked" pref is set. It lays out a draw-mode chooser, a cup logo
 * starting at the first cup, and a tour picker that is handed that logo. Back leads to the main
 * menu, startMatch fades to TournamentScreen, and buildUi asks for a rewarded ad.
 */
package app.match;

import com.badlogic.gdx.Gdx;
import app.game.GameScreen;
import app.game.PrefStore;
import app.ui.CoinCounter;
import app.ui.MatchResultPanel;
import app.ui.OptionListPanel;
import app.ui.TourPicker;
import app.ui.TourOption;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class TournamentSelectScreen extends MenuScreen {

    /**
     * This sets the display order of the cups; options[0], World_Cup, supplies the initial logo.
     */
    private final String[] cupNames2 = {"World_Cup", "African_Cup", "Uefa_Champions_League", "Asian_Cup",
            "American_Cup", "Ocean_Cup", "Gulf_Cup", "Gold_Cup", "Euro_Cup", "Euro_Cup_2024", "Arab_Cup",
            "American_Cup_2024"};
    private final CoinCounter coinBar;
    private final TourOption[] options;

    public TournamentSelectScreen(GameScreen game) {
        super(game);

        coinBar = new CoinCounter(game);
        options = new TourOption [cupNames2.length];

        for (int i = 0; i < options.length; i++) {
            options[i] = new TourOption(cupNames2[i]);
        }

        mainTable.top();
        mainTable.background(new TextureRegionDrawable(game.atlas.findRegion("background-menu")));

        final Table t1 = new Table();
        t1.top();

        mainTable.add(t1).width(440f).height(67).padBottom(5f);

        t1.add(new MatchResultPanel(this)).top().left().expand().width(279).height(61);

        t1.add(coinBar).top().right().expand();

        mainTable.row();

        // This loop locks only cups that also appear in cupNames; for example, if cupNames held
        // only Euro_Cup, that option alone could be locked here.
        for (int i = 0; i < options.length; i++) {
            for (int j = 0; j < cupNames.length; j++) {
                if (options[i].name.equals(cupNames[j])) {
                    if (!game.prefs.getBoolean("isTourUnlocked" + cupNames[j], false)) {
                        options[i].locked = true;
                    }
                }
            }
        }

        final Table t2 = new Table();
        mainTable.add(t2).height(565);

        final String[] drawModes = new String[] {"Default Draw Sets", "Random Draw Sets"};

        // The panel is given the "drawSelected" key, which TournamentScreen reads back as drawMode
        // and compares against "Random Draw Sets".
        t2.add(new OptionListPanel(drawModes, "drawSelected")).center();
        t2.row();

        final Image logoTour = new Image(game.atlas.findRegion(options[0].name + "Logo"));
        t2.add(logoTour).center();

        t2.row();

        TourPicker tourPicker;
        t2.add(tourPicker = new TourPicker("select_tournament", options, logoTour)).center();

        tourPicker.teamInfo = this;
        adRewarded = tourPicker.locked;
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void openSettingsScreen() {
        game.setScreen(new FadeTransitionScreen
                (game.getScreen(), new MainMenuScreen (game)));
    }

    /**
     * Tries the primary ad, then the fallback ad, and sets showAdError when neither is loaded.
     */
    @Override
    public void buildUi() {
        if (game.ads.isRewardedVideoLoaded()) {
            game.ads.showRewardedVideo();
        } else {
            if (game.ads.isRewardedInterstitialLoaded()) {
                game.ads.showRewardedInterstitial();
            } else {
                showAdError = true;
            }
        }
    }

    @Override
    public void startMatch() {
        // TournamentScreen reads "tourSelected" and "drawSelected" from prefs in its constructor,
        // so both must already be set when this runs.
        game.setScreen(new FadeTransitionScreen
                (game.getScreen(), new TournamentScreen(game)));
    }

    @Override
    void renderContent (final float delta) {
        processAdResult ();

        if (coinBar != null) {
            coinBar.setCoins(game.prefs.getInt("numberOfCoins"));
        }
    }

    @Override
    public void applySettings(PrefStore prefs) {

    }
}
