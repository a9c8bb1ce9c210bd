package app.ui;

import app.GameHolder;
import app.game.GameScreen;
import app.match.FadeTransitionScreen;
import app.match.MainMenuScreen;
import app.match.MenuScreen;
import app.match.TournamentScreen2;
import app.match.TournamentSelectScreen;
import app.match.TournamentSetupScreen;
import app.screens.MessageDialog;
import app.screens2.SaveLoadDialog;
import audio.MusicTrack;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import drawables.DrawableWrapper;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import widgets.MenuButton;

/**
 * Button bar whose contents depend on the constructor used. Each click plays its sound only when
 * the sound.enabled preference is true, which defaults to on.
 */
public class MatchResultPanel extends Table {
    /**
     * Set by the first accepted next click in the result constructor, so later clicks do nothing
     * unless result is 3.
     */
    public boolean actionTaken;
    private GameScreen context;
    private Label titleLabel;
    private String pendingText;
    private MenuButton rewardButton;

    /**
     * Bar for choosing two teams. Next starts the match only when neither picker is locked.
     * Otherwise it shows the video-ad dialog and sets frameIndex to 7.
     */
    public MatchResultPanel(MenuScreen menu, TeamPicker first, TeamPicker second) {
        this.context = ((GameScreen) GameHolder.app.get());
        this.t1(new DrawableWrapper(this.context.atlas.h("tableBoxButtons")));
        this.Y0();

        // The second button reads "next" only under TournamentSelectScreen; every other menu gets
        // "play".
        String buttonText = (menu instanceof TournamentSelectScreen) ?
                "next" :
                "play";

        final MenuButton btnHome = new MenuButton("home");
        this.U0(btnHome).f();
        btnHome.w1(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                if (context.prefs.getBoolean("sound.enabled", true)) {
                    context.assets.t("backButton.wav", Sound.class).d();
                }

                menu.openSettingsScreen();
                return super.i(event, x, y, pointer, button);
            }
        });

        this.T0()
                .z(130f)
                .f();

        final MenuButton btnNext = new MenuButton(buttonText);
        this.U0(btnNext)
                .f();
        btnNext.w1(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                if (context.prefs.getBoolean("sound.enabled", true)) {
                    context.assets.t("nextButton.wav", Sound.class).d();
                }

                if (!first.locked && !second.locked) {
                    menu.startMatch();
                } else {
                    menu.refreshUi();
                    menu.frameIndex = 7;
                    new MessageDialog(
                            "Video Ad",
                            "Watch the Video Ad\nto play with this team.",
                            false, menu
                    ).addListener(menu.screen);
                }

                return super.i(event, x, y, pointer, button);
            }
        });
    }

    /**
     * Only the reward constructor sets rewardButton, and that constructor also sets titleLabel and
     * pendingText, so this guard covers all three. Calling this on any other panel does nothing.
     */
    public void disableReward() {
        if (this.rewardButton != null) {
            this.rewardButton.n0(false);
            this.titleLabel.H0(this.pendingText);
        }
    }

    /**
     * Tournament bar. Next starts the match when menu.adRewarded is false. When it is true, next
     * shows the ad dialog instead.
     */
    public MatchResultPanel(MenuScreen menu) {
        this.context = ((GameScreen) GameHolder.app.get());
        this.t1(new DrawableWrapper(this.context.atlas.h("tableBoxButtons")));
        this.Y0();

        String buttonText = (menu instanceof TournamentSelectScreen) ?
                "next" :
                "play";

        final MenuButton btnHome = new MenuButton("home");
        this.U0(btnHome).f();
        btnHome.w1(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                if (context.prefs.getBoolean("sound.enabled", true)) {
                    context.assets.t("backButton.wav", Sound.class).d();
                }

                menu.openSettingsScreen();
                return super.i(event, x, y, pointer, button);
            }
        });

        this.T0()
                .z(130f)
                .f();

        final MenuButton btnNext = new MenuButton(buttonText);
        this.U0(btnNext)
                .f();
        btnNext.w1(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                if (context.prefs.getBoolean("sound.enabled", true)) {
                    context.assets.t("nextButton.wav", Sound.class).d();
                }

                if (!menu.adRewarded) {
                    menu.startMatch();
                } else {
                    menu.refreshUi();
                    MessageDialog dialog = new MessageDialog(
                            "Video Ad",
                            "Watch the Video Ad\nto play in this\ntournament.",
                            false, menu
                    );
                    menu.frameIndex = 7;
                    dialog.addListener(menu.screen);
                }

                return super.i(event, x, y, pointer, button);
            }
        });
    }

    /**
     * Title bar with an optional reward button. Clicking reward sets frameIndex to 6 and copies
     * frames into menu.frameCount. Pending replaces the title text once disableReward runs.
     */
    public MatchResultPanel(MenuScreen menu, String title, boolean hasReward, String pending, int frames) {
        this.context = ((GameScreen) GameHolder.app.get());
        this.pendingText = pending;
        this.t1(new DrawableWrapper(this.context.atlas.h("tableBoxButtons")));
        this.Y0();

        this.titleLabel = new Label(
                title,
                new Label.LabelStyle(this.context.smallFont, new Color(0.93333334f, 0.85882354f, 0.49803922f, 1.0f))
        );
        this.titleLabel.B0(8);

        // Without hasReward no reward button exists, and disableReward leaves the title unchanged.
        if (hasReward) {
            this.rewardButton = new MenuButton("reward");
            this.U0(rewardButton)
                    .f()
                    .q(-5f);
            rewardButton.w1(new ClickListener() {
                @Override
                public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                    if (context.prefs.getBoolean("sound.enabled", true)) {
                        context.assets.t("nextButton.wav", Sound.class).d();
                    }

                    menu.frameIndex = 6;
                    menu.frameCount = frames;
                    menu.buildUi();
                    return super.i(event, x, y, pointer, button);
                }
            });
        }

        this.U0(titleLabel)
                .f()
                .q(-10f);
    }

    /**
     * Save/load bar. Back fades to a new TournamentSelectScreen. Next always runs refreshUi first,
     * then passes control to the dialog unless menu.adRewarded is set.
     */
    public MatchResultPanel(SaveLoadDialog dialog, MenuScreen menu) {
        this.context = ((GameScreen) GameHolder.app.get());
        this.t1(new DrawableWrapper(this.context.atlas.h("tableBoxButtons")));
        this.Y0();

        final MenuButton btnBack = new MenuButton("back");
        this.U0(btnBack)
                .f();

        this.T0()
                .z(130f)
                .f();

        final MenuButton btnNext = new MenuButton("next");
        this.U0(btnNext)
                .f();

        btnBack.w1(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                if (context.prefs.getBoolean("sound.enabled", true)) {
                    context.assets.t("backButton.wav", Sound.class).d();
                }

                context.setScreen(new FadeTransitionScreen(
                        context.getScreen(),
                        new TournamentSelectScreen(context)
                ));
                return super.i(event, x, y, pointer, button);
            }
        });

        btnNext.w1(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                if (context.prefs.getBoolean("sound.enabled", true)) {
                    context.assets.t("nextButton.wav", Sound.class).d();
                }

                menu.refreshUi();

                if (!menu.adRewarded) {
                    dialog.addWindowListener(menu.screen);
                } else {
                    MessageDialog msgDialog = new MessageDialog(
                            "Video Ad",
                            "Watch the Video Ad\nto play with this team.",
                            false, menu
                    );
                    menu.frameIndex = 7;
                    msgDialog.addListener(menu.screen);
                }

                return super.i(event, x, y, pointer, button);
            }
        });
    }

    /**
     * Result bar with home, config, back and next. The result 3 case is tested before the screen
     * type, so it takes precedence over the TournamentSetupScreen and TournamentScreen2 branches.
     */
    public MatchResultPanel(int result, MenuScreen menu, int coins) {
        final GameScreen game = (GameScreen) GameHolder.app.get();
        this.t1(new DrawableWrapper(game.atlas.h("tableBoxButtons")));
        this.Y0();

        final MenuButton btnHome = new MenuButton("home");
        this.U0(btnHome).f();
        final MenuButton btnConfig = new MenuButton("config");
        this.U0(btnConfig).f();
        final MenuButton btnBack = new MenuButton("back");
        this.U0(btnBack).f();
        final MenuButton btnNext = new MenuButton("next");
        this.U0(btnNext).f();

        btnHome.w1(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true)) {
                    game.assets.t("backButton.wav", Sound.class).d();
                }

                // The track asset name is menu.musicTrack plus ".mp3". The track is stopped before
                // leaving for the main menu.
                game.assets.t(menu.musicTrack + ".mp3", MusicTrack.class).stop();
                game.setScreen(new FadeTransitionScreen(game.getScreen(), new MainMenuScreen(game)));
                return super.i(event, x, y, pointer, button);
            }
        });

        btnConfig.w1(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true)) {
                    game.assets.t("backButton.wav", Sound.class).d();
                }

                // The current result is passed on to the setup screen.
                game.setScreen(new FadeTransitionScreen(
                        game.getScreen(),
                        new TournamentSetupScreen(game, result)
                ));
                return super.i(event, x, y, pointer, button);
            }
        });

        btnBack.w1(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                if (game.prefs.getBoolean("sound.enabled", true)) {
                    game.assets.t("backButton.wav", Sound.class).d();
                }

                menu.openSettingsScreen();
                return super.i(event, x, y, pointer, button);
            }
        });

        btnNext.w1(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                // Lets next start a match only once, except for result 3, where every click goes
                // through. The sound plays only when the click passes this guard.
                if (!actionTaken || result == 3) {
                    actionTaken = true;

                    if (game.prefs.getBoolean("sound.enabled", true)) {
                        game.assets.t("nextButton.wav", Sound.class).d();
                    }

                    menu.startMatch();
                }

                return super.i(event, x, y, pointer, button);
            }
        });

        if (result == 3) {
            btnConfig.b0();
            btnNext.b0();
            btnBack.b0();

            this.U0(
                    new Label("you earned " + coins + " coins !",
                            new Label.LabelStyle(game.arabicTinyFont, Color.WHITE))
            ).r(30f);
        } else if (menu instanceof TournamentSetupScreen) {
            btnConfig.b0();
            btnNext.b0();
            btnHome.b0();

            btnBack.q1(-280f);
        } else if (menu instanceof TournamentScreen2) {
            // Result 1 relabels next to "play". Results 0 and 2 apply the same call to back. Any
            // other value leaves the buttons as built. Result 3 is handled earlier, so it reaches
            // this branch only if the order above changes.
            if (result == 0) {
                btnBack.n0(false);
            } else if (result == 1) {
                btnNext.x1("play");
            } else if (result == 2 || result == 3) {
                btnBack.n0(false);
            }
        }
    }
}
