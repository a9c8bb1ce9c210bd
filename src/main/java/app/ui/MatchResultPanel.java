/*
 * Builds button bars for the menu and match screens; each constructor makes a different layout on
 * the same tableBoxButtons background. Each button handler plays a click sound while sound.enabled
 * is on, which defaults to true. It then calls the owning MenuScreen, opens a dialog, or replaces
 * the screen through a FadeTransitionScreen. Ad gating sets menu.pendingAction to 7 and shows a
 * Video Ad dialog instead of starting play. The titled constructor keeps the title label, pending
 * text and reward button, so disableReward can later hide the button and change the text.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import app.game.GameScreen;
import app.match.FadeTransitionScreen;
import app.match.MainMenuScreen;
import app.match.MenuScreen;
import app.match.TournamentScreen2;
import app.match.TournamentSelectScreen;
import app.match.TournamentSetupScreen;
import app.screens.MessageDialog;
import app.screens2.SaveLoadDialog;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Align;
import widgets.MenuButton;

public class MatchResultPanel extends Table {
    /**
     * Set by the first accepted Next click in the (int, MenuScreen, int) constructor. Later clicks
     * are then ignored unless result is 3.
     */
    public boolean actionTaken;
    /**
     * Taken from the application listener. The (int, MenuScreen, int) constructor uses a local
     * variable instead and leaves this null.
     */
    private GameScreen context;
    /**
     * titleLabel and pendingText are set only by the titled constructor, and rewardButton only
     * when hasReward is true there. For any other panel they stay null.
     */
    private Label titleLabel;
    private String pendingText;
    private MenuButton rewardButton;

    /**
     * Bar for choosing two teams. Next starts the match only when neither picker is locked.
     * Otherwise it shows the video-ad dialog and sets pendingAction to 7.
     */
    public MatchResultPanel(MenuScreen menu, TeamPicker first, TeamPicker second) {
        this.context = ((GameScreen) Gdx.app.getListener());
        this.background(new TextureRegionDrawable(this.context.atlas.findRegion("tableBoxButtons")));
        this.center();

        // MenuButton gets next on TournamentSelectScreen and play on any other menu.
        String buttonText = (menu instanceof TournamentSelectScreen) ?
                "next" :
                "play";

        final MenuButton btnHome = new MenuButton("home");
        this.add(btnHome).expand();
        btnHome.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (context.prefs.getBoolean("sound.enabled", true)) {
                    context.assets.get("backButton.wav", Sound.class).play();
                }

                menu.openSettingsScreen();
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        // Empty expanding cell 130 wide between Home and Next.
        this.add()
                .width(130f)
                .expand();

        final MenuButton btnNext = new MenuButton(buttonText);
        this.add(btnNext)
                .expand();
        btnNext.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (context.prefs.getBoolean("sound.enabled", true)) {
                    context.assets.get("nextButton.wav", Sound.class).play();
                }

                if (!first.locked && !second.locked) {
                    menu.startMatch();
                } else {
                    menu.refreshUi();
                    menu.pendingAction = 7;
                    new MessageDialog(
                            "Video Ad",
                            "Watch the Video Ad\nto play with this team.",
                            false, menu
                    ).show(menu.stage);
                }

                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    /**
     * Hides the reward button and shows the pending text in the title. With no reward button, as
     * in every constructor but the titled one with hasReward, nothing happens. The null check also
     * keeps the call from touching the null titleLabel. Repeat calls only set the same state
     * again.
     */
    public void disableReward() {
        if (this.rewardButton != null) {
            this.rewardButton.setVisible(false);
            this.titleLabel.setText(this.pendingText);
        }
    }

    /**
     * Same Home, spacer and Next layout as the picker constructor, but gated on menu.adRewarded.
     * Next starts the match only while adRewarded is false. When it is true, the tournament ad
     * dialog is shown and pendingAction becomes 7.
     */
    public MatchResultPanel(MenuScreen menu) {
        this.context = ((GameScreen) Gdx.app.getListener());
        this.background(new TextureRegionDrawable(this.context.atlas.findRegion("tableBoxButtons")));
        this.center();

        String buttonText = (menu instanceof TournamentSelectScreen) ?
                "next" :
                "play";

        final MenuButton btnHome = new MenuButton("home");
        this.add(btnHome).expand();
        btnHome.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (context.prefs.getBoolean("sound.enabled", true)) {
                    context.assets.get("backButton.wav", Sound.class).play();
                }

                menu.openSettingsScreen();
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        this.add()
                .width(130f)
                .expand();

        final MenuButton btnNext = new MenuButton(buttonText);
        this.add(btnNext)
                .expand();
        btnNext.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (context.prefs.getBoolean("sound.enabled", true)) {
                    context.assets.get("nextButton.wav", Sound.class).play();
                }

                if (!menu.adRewarded) {
                    menu.startMatch();
                } else {
                    // refreshUi runs first, and pendingAction is set before show is called.
                    menu.refreshUi();
                    MessageDialog dialog = new MessageDialog(
                            "Video Ad",
                            "Watch the Video Ad\nto play in this\ntournament.",
                            false, menu
                    );
                    menu.pendingAction = 7;
                    dialog.show(menu.stage);
                }

                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    /**
     * Title bar with an optional reward button. Clicking reward sets pendingAction to 6 and copies
     * frames into menu.rewardCoins. Pending replaces the title text once disableReward runs.
     */
    public MatchResultPanel(MenuScreen menu, String title, boolean hasReward, String pending, int frames) {
        this.context = ((GameScreen) Gdx.app.getListener());
        this.pendingText = pending;
        this.background(new TextureRegionDrawable(this.context.atlas.findRegion("tableBoxButtons")));
        this.center();

        this.titleLabel = new Label(
                title,
                new Label.LabelStyle(this.context.smallFont, new Color(0.93333334f, 0.85882354f, 0.49803922f, 1.0f))
        );
        this.titleLabel.setAlignment(Align.left);

        // With no reward the row holds only the title. With a reward, the button cell comes first
        // and the title sits to its right.
        if (hasReward) {
            this.rewardButton = new MenuButton("reward");
            this.add(rewardButton)
                    .expand()
                    .padLeft(-5f);
            rewardButton.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (context.prefs.getBoolean("sound.enabled", true)) {
                        context.assets.get("nextButton.wav", Sound.class).play();
                    }

                    // The click only sets these fields and calls buildUi. It does not hide the
                    // button; disableReward does that.
                    menu.pendingAction = 6;
                    menu.rewardCoins = frames;
                    menu.buildUi();
                    return super.touchDown(event, x, y, pointer, button);
                }
            });
        }

        this.add(titleLabel)
                .expand()
                .padLeft(-10f);
    }

    /**
     * Back, spacer and Next bar for the save/load flow. Back fades to a new
     * TournamentSelectScreen. Next shows the passed dialog while menu.adRewarded is false, and
     * otherwise shows the team ad dialog with pendingAction 7.
     */
    public MatchResultPanel(SaveLoadDialog dialog, MenuScreen menu) {
        this.context = ((GameScreen) Gdx.app.getListener());
        this.background(new TextureRegionDrawable(this.context.atlas.findRegion("tableBoxButtons")));
        this.center();

        final MenuButton btnBack = new MenuButton("back");
        this.add(btnBack)
                .expand();

        this.add()
                .width(130f)
                .expand();

        final MenuButton btnNext = new MenuButton("next");
        this.add(btnNext)
                .expand();

        btnBack.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (context.prefs.getBoolean("sound.enabled", true)) {
                    context.assets.get("backButton.wav", Sound.class).play();
                }

                // The current screen and a new TournamentSelectScreen are both passed to the
                // FadeTransitionScreen, which becomes the active screen.
                context.setScreen(new FadeTransitionScreen(
                        context.getScreen(),
                        new TournamentSelectScreen(context)
                ));
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        btnNext.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (context.prefs.getBoolean("sound.enabled", true)) {
                    context.assets.get("nextButton.wav", Sound.class).play();
                }

                // refreshUi runs on both branches, before either dialog is shown.
                menu.refreshUi();

                if (!menu.adRewarded) {
                    dialog.show(menu.stage);
                } else {
                    MessageDialog msgDialog = new MessageDialog(
                            "Video Ad",
                            "Watch the Video Ad\nto play with this team.",
                            false, menu
                    );
                    menu.pendingAction = 7;
                    msgDialog.show(menu.stage);
                }

                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    /**
     * Four-button bar of home, config, back and next. All four are added first, then the chain at
     * the end removes or hides some based on result and the menu type. Config passes result on to
     * a new TournamentSetupScreen. coins is used only in the result 3 label.
     */
    public MatchResultPanel(int result, MenuScreen menu, int coins) {
        final GameScreen game = (GameScreen) Gdx.app.getListener();
        this.background(new TextureRegionDrawable(game.atlas.findRegion("tableBoxButtons")));
        this.center();

        final MenuButton btnHome = new MenuButton("home");
        this.add(btnHome).expand();
        final MenuButton btnConfig = new MenuButton("config");
        this.add(btnConfig).expand();
        final MenuButton btnBack = new MenuButton("back");
        this.add(btnBack).expand();
        final MenuButton btnNext = new MenuButton("next");
        this.add(btnNext).expand();

        btnHome.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true)) {
                    game.assets.get("backButton.wav", Sound.class).play();
                }

                // Stops the menu's track, looked up as musicTrack + ".mp3" in the asset manager.
                // For example, track theme stops theme.mp3. The asset manager's get throws if that
                // asset is not loaded.
                game.assets.get(menu.musicTrack + ".mp3", Music.class).stop();
                game.setScreen(new FadeTransitionScreen(game.getScreen(), new MainMenuScreen(game)));
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        btnConfig.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true)) {
                    game.assets.get("backButton.wav", Sound.class).play();
                }

                game.setScreen(new FadeTransitionScreen(
                        game.getScreen(),
                        new TournamentSetupScreen(game, result)
                ));
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        btnBack.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true)) {
                    game.assets.get("backButton.wav", Sound.class).play();
                }

                menu.openSettingsScreen();
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        btnNext.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Blocks repeated taps from starting the match twice: the first click sets
                // actionTaken and later ones fall through. The sound plays only for accepted
                // clicks.
                if (!actionTaken || result == 3) {
                    actionTaken = true;

                    if (game.prefs.getBoolean("sound.enabled", true)) {
                        game.assets.get("nextButton.wav", Sound.class).play();
                    }

                    menu.startMatch();
                }

                return super.touchDown(event, x, y, pointer, button);
            }
        });

        // Result 3 keeps only Home and adds a label. For example, coins 50 shows you earned 50
        // coins !.
        if (result == 3) {
            btnConfig.remove();
            btnNext.remove();
            btnBack.remove();

            this.add(
                    new Label("you earned " + coins + " coins !",
                            new Label.LabelStyle(game.arabicTinyFont, Color.WHITE))
            ).padRight(30f);
        } else if (menu instanceof TournamentSetupScreen) {
            // On TournamentSetupScreen only Back remains, and a negative left pad of 280 shifts it
            // left.
            btnConfig.remove();
            btnNext.remove();
            btnHome.remove();

            btnBack.padLeft(-280f);
        } else if (menu instanceof TournamentScreen2) {
            // On TournamentScreen2, result 0 or 2 hides Back with setVisible, while result 1
            // changes the Next image to play. Result 3 never gets here, because the first test
            // takes it.
            if (result == 0) {
                btnBack.setVisible(false);
            } else if (result == 1) {
                btnNext.setImage("play");
            } else if (result == 2 || result == 3) {
                btnBack.setVisible(false);
            }
        }
    }
}
