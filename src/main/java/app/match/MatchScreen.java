/*
 * Runs one match between two vehicles and a ball in a zero-gravity Box2D world built from stored
 * preferences. renderContent calls updateMatch and then draws. updateMatch either advances the
 * clock, goals, cards and end-of-time rules, or runs alternating penalty kicks that are aimed by
 * taps in two zones. The inherited flags act as match states: adLoaded freezes play (start prompt,
 * pause), adFailed marks the end of play and adClosed marks half time. Once either of the last two
 * is set, resetTimer counts frames to sequence whistles, the status label, an interstitial and the
 * result dialog. Touches reach the game through the InputMultiplexer built in show, and
 * applySettings writes the tour outcome back to preferences.
 */
package app.match;

import app.collision.CollisionSounds;
import app.game.GameScreen;
import app.game.PrefStore;
import app.physics.AiPlayer;
import app.physics.Arena;
import app.physics.BattleResolver;
import app.physics.Bridge;
import app.physics.Hitbox;
import app.physics.OpponentVehicle;
import app.physics.Player;
import app.physics.PlayerVehicle;
import app.physics.ScoreBoard;
import app.physics.Vehicle;
import app.screens.MessageDialog;
import app.screens2.PauseDialog;
import app.screens2.RewardVideoDialog;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class MatchScreen extends MenuScreen {
  private final ShaderProgram shader;
  /**
   * Set when the ball crosses the line of topGoal, which credits topPlayer. It is cleared when the
   * goal is counted after its delay, or when a scored penalty is recorded.
   */
  private boolean ballPastTopGoal = false;
  private boolean ballPastBottomGoal = false;
  private final World physicsWorld;
  /**
   * Counts frames while the ball stays past a goal line. The cheer starts on the sixth such frame
   * (count 5) and vibration fires at count 8. The count returns to 0 when play restarts.
   */
  int cheerCount;
  private Label statusLabel;
  private TextureRegion fieldTexture;
  private TextureRegion lightTexture;
  private Bridge topGoal;
  private Bridge bottomGoal;
  private Vehicle topPlayer;
  private Vehicle bottomPlayer;
  private Player ball;
  private Arena fieldBodies;
  /**
   * A second yellow for the same side turns into a red card and ends play.
   */
  private boolean topYellowCard;
  private boolean topRedCard;
  private boolean bottomYellowCard;
  private boolean bottomRedCard;
  /**
   * True when play ends level in a mode that goes to penalties. showMatchStatus then shows "Full
   * Time" instead of "Game Ended", and applySettings stores the match as not completed.
   */
  private boolean isFullTime;
  private String tourName;
  private String fieldName;
  private String ballName;
  private String matchTimeSetting;
  private String timeOfDay;
  private String levelName;
  private String endMode;
  private String netName = "net1";
  private boolean isTour;
  private ScoreBoard matchStats;
  private boolean isPlayer1AtHome;
  private boolean isAway;
  private boolean isHomeAway;
  private int topPenaltyGoals;
  private int bottomPenaltyGoals;
  private String componentType;
  /**
   * Tap position in viewport coordinates, kept from touchDown to touchUp. It is null when the tap
   * fell outside the active zone or arrived while a touch was locked.
   */
  private Vector2 touchPoint;
  private Vector2 selectedPoint;
  private float timeAccumulator;
  private int elapsedSeconds = 0;
  private int matchLengthSeconds;
  /**
   * Whole seconds in a row that the ball has spent below pixel y 391, which is the kickoff height.
   * It is reset when the ball changes half or a goal is detected, and a card is given once it
   * passes 13.
   */
  private long topOutsideTime;
  private long bottomOutsideTime;
  /**
   * Lets checkPenaltyGoal cheer and record a side only once per kick; updatePenalties sets it back
   * to true for each new kick.
   */
  private boolean cheerPending = true;
  private int choice;
  private long lastGoalTime;
  private boolean shootoutMode = false;
  /**
   * Stops tickClock while a detected goal waits for the three-second restart.
   */
  private boolean goalScored;
  private Hitbox upperZone;
  private Hitbox lowerZone;
  private boolean shootoutDone;
  /**
   * Set by a tap inside the active zone so later taps are ignored until touchUp clears it.
   */
  private boolean touchLocked = false;
  private boolean cheerTimerActive = false;
  private Vector2 handPosition;
  private boolean movingRightHand = false;
  private boolean movingLeftHand = true;
  /**
   * homeZoneActive and upperZoneActive are flipped together after each kick, and they decide which
   * zone accepts taps and shows the hand hint.
   */
  private boolean homeZoneActive = true;
  /**
   * True while topPlayer takes its kick and bottomPlayer keeps goal; false for the reverse.
   */
  private boolean playerTurn = true;
  /**
   * Once set by bottomPlayer's kick, the hand hint and its pulsing marker are no longer drawn.
   */
  private boolean ballReleased;
  /**
   * While true, the next frame of updatePenalties places the bodies and zones for a new kick. It
   * is set again when a kick ends.
   */
  private boolean firstHalfPending = true;
  /**
   * Allows the one-time move of the hand hint into the upper zone on bottomPlayer's first kick.
   */
  private boolean secondHalfPending = true;
  private boolean upperZoneActive = false;
  /**
   * Marks that the kicker has started moving. A kick is finished only after this is set and the
   * kicker's velocity is back to zero.
   */
  private boolean movingLeft = false;
  /**
   * Kicks left for each side, starting from a five-kick round. One is added to each per
   * sudden-death round.
   */
  private int topKicksLeft = 5;
  private int bottomPenaltiesLeft = 5;
  private TextureRegion handTexture;
  private TextureRegion yellowCardTexture;
  private TextureRegion redCardTexture;
  /**
   * Size of the pulsing touch marker. It shrinks by one pixel per frame and jumps back to 26 after
   * reaching 1.
   */
  private int zoneWidth;
  private int zoneHeight;
  private TextureRegion zoneTexture;
  /**
   * Pixel vector from the aim point to the kicker, applied as an impulse by releaseHand.
   */
  private Vector2 dragOffset;
  /**
   * Ensures the red-card score is imposed only once, even if both sides are sent off.
   */
  private boolean redCardsApplied;
  private final PauseDialog pauseMenu;
  public ImageButton pauseButton;
  /**
   * Frame counter that runs from 0 up to 400 while play is ended or at half time, and returns to 0
   * during live play.
   */
  int resetTimer = 0;
  private RewardVideoDialog resultScreen;
  private int round;
  /**
   * Set after an interstitial is shown on leaving; updateMatch leaves the match once the ad
   * reports closed.
   */
  private boolean interstitialPending;
  /**
   * Scores of the first leg, read only when this match is the away leg of a two-leg tie.
   */
  private int lastScoreHome;
  private int lastScoreAway;

  public MatchScreen(GameScreen game) {
    super(game);
    // Settings must load first, because createGoals and createPlayers read the field, ball, net
    // and time-of-day names from them.
    loadSettings(game.prefs);
    if (game.prefs.getBoolean("sound.enabled", true)) {
      game.assets.get("stadium-crowd.mp3", Music.class).play();
    }
    // The selected music track is stopped so that only the crowd loop plays during the match.
    game.assets.get(musicTrack + ".mp3", Music.class).stop();
    game.ads.setBannerVisible(false);
    shader = new ShaderProgram(Gdx.files.internal("files/vertex.glsl"), Gdx.files
        .internal("files/fragment.glsl"));
    shader.setUniformf("a_color", 1.0f, 1.0f, 1.0f, 1.0f);
    // No gravity, so bodies move only by impulses, velocities and damping.
    physicsWorld = new World(new Vector2(0.0f, 0.0f), false);
    // Goals come before players because createGoals builds the Arena that the vehicles receive.
    // The ScoreBoard in initMatchState in turn needs both vehicles.
    createGoals(game.atlas);
    createPlayers(game.atlas);
    initMatchState();
    pauseButton = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("pause")));
    stage.addActor(pauseButton);
    // Places the button at the right edge (x = 440 minus its width) and centres it vertically in
    // the 782-pixel-high view.
    pauseButton.setPosition(440.0f - pauseButton.getWidth(), (782.0f - pauseButton.getHeight()) / 2.0f);
    pauseButton.addListener(new InputListener() {

      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (game.prefs.getBoolean("sound.enabled", true)) {
          game.assets.get("nextButton.wav", Sound.class).play();
        }
        if (game.prefs.getBoolean("music.enabled", true)) {
          game.assets.get(musicTrack + ".mp3", Music.class).play();
        }
        pauseMatch();
        return true;
      }
    });
    // With playPenalties set, the match skips the start prompt and opens directly in shootout
    // mode.
    if (game.prefs.getBoolean("playPenalties", false)) {
      startPenalties();
    } else {
      showStartPrompt();
    }
    pauseMenu = new PauseDialog(this);
  }

  @Override
  public void startMatch() {

  }

  @Override
  void renderContent(float delta) {
    updateMatch(delta);
    game.batch.begin();
    if (fieldTexture != null) {
      game.batch.draw(fieldTexture, 0.0f, 0.0f);
    }
    matchStats.draw(game.batch);
    if (timeOfDay.equals("night")) {
      game.batch.draw(lightTexture, 0.0f, 0.0f);
    }
    topPlayer.draw(game.batch);
    ball.draw(game.batch);
    bottomPlayer.draw(game.batch);
    if (timeOfDay.equals("day")) {
      game.batch.draw(lightTexture, 0.0f, 0.0f);
    }
    if (topYellowCard) {
      // Cards are drawn 20 pixels right of and above the body origin, so a body at (6.875, 4.8875)
      // gets its card at about (240, 176.4).
      game.batch.draw(
          yellowCardTexture,
          topPlayer.getPosition().x * 32.0f + 20.0f,
          topPlayer.getPosition().y * 32.0f + 20.0f);
    }
    if (topRedCard) {
      game.batch.draw(
          redCardTexture,
          topPlayer.getPosition().x * 32.0f + 20.0f,
          topPlayer.getPosition().y * 32.0f + 20.0f);
    }
    if (bottomYellowCard) {
      game.batch.draw(
          yellowCardTexture,
          bottomPlayer.getPosition().x * 32.0f + 20.0f,
          bottomPlayer.getPosition().y * 32.0f + 20.0f);
    }
    if (bottomRedCard) {
      game.batch.draw(
          redCardTexture,
          bottomPlayer.getPosition().x * 32.0f + 20.0f,
          bottomPlayer.getPosition().y * 32.0f + 20.0f);
    }
    game.batch.end();
    // nets are drawn with the custom shader
    shader.begin();
    // Scaling the projection by 32 lets the nets be drawn in the same physics units as the bodies.
    shader.setUniformMatrix("u_projTrans", game.camera.combined.scl(32.0f));
    shader.setUniformi("u_texture", 0);
    bottomGoal.drawNet(shader);
    topGoal.drawNet(shader);
    shader.end();
    game.batch.begin();
    topGoal.draw(game.batch);
    bottomGoal.draw(game.batch);
    if (handTexture != null) {
      if (!ballReleased) {
        // The hint shows only while the hand lies in the zone that currently accepts taps.
        if ((lowerZone.contains(handPosition) && homeZoneActive)
            || (upperZoneActive && upperZone.contains(handPosition))) {
          // 782 / 3 = 260.67 and 2 × 782 / 3 = 521.33, so the hint is drawn only in the upper or
          // lower third of the view.
          if ((handPosition.y > 521.3333f) || (handPosition.y < 260.66666f)) {
            // Offsetting by half of (26 − size) keeps the shrinking marker centred on a 26-pixel
            // square; a size of 10 gives an 8-pixel offset.
            game.batch.draw(
                zoneTexture,
                handPosition.x + (26 - zoneWidth) / 2.0f,
                handPosition.y + handTexture.getRegionHeight() - zoneTexture.getRegionHeight() / 1.8f + (26
                    - zoneHeight) / 2.0f - 20.0f,
                zoneWidth,
                zoneHeight);
            game.batch
                .draw(handTexture, handPosition.x, handPosition.y - 15.0f);
          }
        }
        // pulsing touch marker
        if ((zoneWidth < 2) && (zoneHeight < 2)) {
          zoneWidth = 26;
          zoneHeight = 26;
        } else {
          zoneWidth--;
          zoneHeight--;
        }
      }
    }
    // The pause button is drawn only during live play: started, not paused, not ended and not at
    // half time.
    if (!adLoaded && !adFailed && adRequested && !adClosed) {
      pauseButton.draw(game.batch, 1.0f);
    }

    if (timeOfDay.equals("day")) {
      game.batch.draw(lightTexture, 0.0f, 0.0f);
    }
    game.batch.end();
  }

  private void tickClock() {
    // The clock uses the frame time from Gdx.graphics and runs only during live play with no goal
    // pending.
    if (!adLoaded && !adFailed && !goalScored && !adClosed) {
      timeAccumulator += Gdx.graphics.getDeltaTime();
      // Carries the remainder over: 0.98 plus a 0.03 frame gives one second and leaves 0.01.
      if (timeAccumulator >= 1.0f) {
        elapsedSeconds++;
        timeAccumulator -= 1.0f;
        // Once per counted second the side holding the ball gains a second, and the other side's
        // count is cleared.
        if (ball.getPosition().y * 32.0f < 391.0f) {
          topOutsideTime += 1;
          bottomOutsideTime = 0;
        } else {
          bottomOutsideTime += 1;
          topOutsideTime = 0;
        }
      }
      matchStats.setTime(elapsedSeconds);
    }
  }

  /**
   * A target outside the zone is replaced by its edge point. dragOffset becomes the player's pixel
   * position minus the aim point, and a null edge point leaves it unchanged.
   */
  private void aimPlayer(Vehicle player, Vector2 target, Hitbox zone) {
    if (zone.contains(target)) {
      selectedPoint = target;
    } else {
      selectedPoint = zone.intersectSegment(target, player.getPosition().scl(32.0f));
    }
    if (selectedPoint != null) {
      // Example: a player at pixel (220, 150) aimed at (140, 65.17) gives dragOffset (80, 84.83).
      dragOffset.set(new Vector2(player.getPosition().x * 32.0f - selectedPoint.x,
          player.getPosition().y * 32.0f - selectedPoint.y));
    }
  }

  private void showMatchStatus() {
    // The label is created lazily, because shootout starts skip showStartPrompt, which is where it
    // is normally built.
    if (statusLabel == null) {
      statusLabel = new Label("", new Label.LabelStyle(game.bigHeaderFont,
          Color.WHITE));
      statusLabel.setAlignment(Align.center);
    }
    mainTable.clearChildren();
    refreshUi();
    // A tie heading to penalties reads "Full Time", any other end reads "Game Ended", and half
    // time (adClosed) reads "Half Time".
    if (adFailed) {
      if (isFullTime) {
        statusLabel.setText("Full Time");
      } else {
        statusLabel.setText("Game Ended");
      }
    } else {
      statusLabel.setText("Half Time");
    }
    mainTable.add(statusLabel).center();
    mainTable.setVisible(true);
    pauseButton.setVisible(false);
  }

  private void initMatchState() {
    matchStats = new ScoreBoard(topPlayer, bottomPlayer, isPlayer1AtHome);
    // Any value other than s150 or s120 gives a 90-second match. Half time falls when
    // elapsedSeconds equals half of this length, 45 for 90.
    if (matchTimeSetting.equals("s150")) {
      matchLengthSeconds = 150;
    } else if (matchTimeSetting.equals("s120")) {
      matchLengthSeconds = 120;
    } else {
      matchLengthSeconds = 90;
    }
  }

  private void createPlayers(TextureAtlas atlas) {
    ball = new Player(physicsWorld, ballName, 220.0f, 391.0f, timeOfDay);
    // 6.875 × 32 = 220 and 12.21875 × 32 = 391, so this restates the spawn point in physics units.
    ball.setTransform(6.875f, 12.21875f, 0.0f);
    topPlayer = new PlayerVehicle(physicsWorld, 220.0f, 195.5f,
        fieldBodies, timeOfDay);
    // The bottom side is computer-controlled for aiPlayer and a second touch player for
    // userPlayer. Any other value leaves bottomPlayer unset.
    switch (componentType) {
      case "aiPlayer":
        AiPlayer ai = new AiPlayer(physicsWorld, 220.0f,
            651.6666f, timeOfDay);
        bottomPlayer = ai;
        ai.difficulty = levelName;
        // The AI plays aggressively when player 1 is not at home, and is boosted in a two-leg tie.
        ai.aggressive = !isPlayer1AtHome;
        ai.boosted = isHomeAway;
        ai.configure(fieldBodies);
        break;
      case "userPlayer":
        bottomPlayer = new OpponentVehicle(physicsWorld, 220.0f,
            651.6666f, fieldBodies, timeOfDay);
        break;
    }
    CollisionSounds sounds = new CollisionSounds(game.assets);
    // Contacts in the world now play sounds through CollisionSounds.
    physicsWorld.setContactListener(sounds);
    yellowCardTexture = atlas.findRegion("yellowCard");
    redCardTexture = atlas.findRegion("redCard");
  }

  private void createGoals(TextureAtlas atlas) {
    if (netName.equals("")) {
      netName = "net1";
    }
    bottomGoal = new Bridge(physicsWorld, 120.0f, 10.0f, true, netName);
    // bottomGoal lies near pixel y 10 and topGoal near y 726. The ball passing bottomGoal credits
    // bottomPlayer, and passing topGoal credits topPlayer.
    topGoal = new Bridge(physicsWorld, 120.0f, 726.0f, false, netName);
    fieldBodies = new Arena(physicsWorld, timeOfDay);
    fieldTexture = atlas.findRegion(fieldName);
    // The overlay region name joins "light" with the time of day, for example "lightnight".
    lightTexture = atlas.findRegion("light" + timeOfDay);
  }

  private void showSecondHalfPrompt() {
    if (statusLabel == null) {
      statusLabel = new Label("", new Label.LabelStyle(game.bigHeaderFont,
          Color.WHITE));
      statusLabel.setAlignment(Align.center);
    }
    mainTable.clearChildren();
    refreshUi();
    statusLabel.setText("Touch the screen to\nstart the second half.");
    mainTable.add(statusLabel).center();
    mainTable.setVisible(true);
    pauseButton.setVisible(false);
  }

  private void showStartPrompt() {
    statusLabel = new Label("Touch the screen to\nstart the match.",
        new Label.LabelStyle(game.bigHeaderFont, Color.WHITE));
    statusLabel.setAlignment(Align.center);
    refreshUi();
    mainTable.add(statusLabel).center();
    // adLoaded holds the physics and clock still until the first touch. adRequested stays false,
    // so that touch starts the match.
    adLoaded = true;
    pauseButton.setVisible(false);
    mainTable.setVisible(true);
  }

  private boolean isAwayMatch() {
    return isAway;
  }

  private boolean isKnockoutRound() {
    // These cups count as knockout from round 3 on. American_Cup counts from round 5, and
    // Uefa_Champions_League only in round 12.
    if ((tourName.equals("World_Cup")) || (tourName.equals("African_Cup"))
        || (tourName.equals("Asian_Cup")) || (tourName.equals("Euro_Cup"))
        || (tourName.equals("Gold_Cup")) || (tourName.equals("Arab_Cup"))
        || (tourName.equals("Gulf_Cup")) || (tourName.equals("Ocean_Cup"))
        || (tourName.equals("Euro_Cup_2024")) || (tourName.equals("American_Cup_2024"))) {
      return round >= 3;
    } else if (tourName.equals("American_Cup")) {
      return round >= 5;
    } else if (tourName.equals("Uefa_Champions_League")) {
      return round == 12;
    }
    return false;
  }

  private void steerPlayer(Vehicle player, Vector2 target) {
    // Horizontal speed is ten times the pixel gap, so a body at x 6 (192 px) steered to 220 gets
    // 280. Vertical speed is always zero.
    if (Math.abs(player.getPosition().x - target.x) > 0.0001f) {
      player.setVelocity(
          (target.x - player.getPosition().x * 32.0f) * 10.0f,
          0.0f);
    } else {
      player.setVelocity(0.0f,
          0.0f);
    }
  }

  private void releaseHand(Vehicle player) {
    // The impulse is 0.8 of dragOffset; scl changes the vector in place, and the following
    // scl(1.25) brings it back, since 0.8 × 1.25 = 1.
    player.setFriction(1.0f);
    player.applyImpulse(dragOffset.scl(0.8f));
    dragOffset.scl(1.25f);
    selectedPoint = null;
  }

  private void loadSettings(PrefStore prefs) {
    componentType = prefs.getString("component");
    // Friendly matches read unsuffixed keys. Tour matches add the tour index, so Tour 2 reads
    // "fieldSelected2".
    if (prefs.getString("playMode").equals("Friendly")) {
      fieldName = prefs.getString("fieldSelected");
      ballName = prefs.getString("ballSelected");
      matchTimeSetting = prefs.getString("matchTimeSelected");
      timeOfDay = prefs.getString("timeSelected");
      levelName = prefs.getString("levelSelected");
      netName = prefs.getString("netSelected");
      endMode = prefs.getString("endModeSelected");
      musicTrack = prefs.getString("musicSelected");
      isTour = false;
    } else {
      int tourIndex = prefs.getInt("Tour");
      fieldName = prefs.getString("fieldSelected" + tourIndex);
      ballName = prefs.getString("ballSelected" + tourIndex);
      matchTimeSetting = prefs.getString("matchTimeSelected" + tourIndex);
      timeOfDay = prefs.getString("timeSelected" + tourIndex);
      levelName = prefs.getString("levelSelected" + tourIndex);
      netName = prefs.getString("netSelected" + tourIndex);
      endMode = prefs.getString("endModeSelected" + tourIndex);
      musicTrack = prefs.getString("musicSelected" + tourIndex);
      isTour = true;
      tourName = prefs.getString("tourSelected" + tourIndex);
      round = prefs.getInt("round" + tourIndex);
      isAway = prefs.getBoolean("isAway" + tourIndex, false);
      isPlayer1AtHome = prefs.getBoolean("isPlayer1AtHome" + tourIndex, false);
      isHomeAway = prefs.getBoolean("isHomeAway" + tourIndex, false);
      // Only the away leg reads back the first-leg scores that applySettings stored.
      if (isAway) {
        lastScoreHome = prefs.getInt("lastScoreTeam1" + tourIndex);
        lastScoreAway = prefs.getInt("lastScoreTeam2" + tourIndex);
      }
      // A provisional result is written before play: team 1 gets 0 and team 2 gets lastScoreHome +
      // 3, which is 3 outside an away leg.
      prefs.putInt("modeTable" + tourIndex, 2);
      prefs.putBoolean("isMatchCompleted" + tourIndex,
          false);
      prefs.putInt("scoreTeam1" + tourIndex,
          0);
      prefs.putInt("scoreTeam2" + tourIndex,
          lastScoreHome + 3);
    }
    // An empty track name falls back to game-music, which the constructor then stops.
    if (musicTrack.equals("")) {
      musicTrack = "game-music";
    }
  }

  private void leaveMatch() {
    if (game.prefs.getBoolean("sound.enabled", true)) {
      game.assets.get("stadium-crowd.mp3", Music.class).stop();
    }
    if (game.prefs.getBoolean("music.enabled", true)) {
      game.assets.get(musicTrack + ".mp3", Music.class).play();
    }
    // Tour matches return to the tournament screen, and friendlies return to the main menu.
    if (isTour) {
      game.setScreen(new FadeTransitionScreen(this, new TournamentScreen2(game)));
    } else {
      game.setScreen(new FadeTransitionScreen(this, new MainMenuScreen(game)));
    }
  }

  private void startPenalties() {
    dragOffset = new Vector2();
    handTexture = game.atlas.findRegion("hand");
    zoneTexture = game.atlas.findRegion("zoneClicked");
    zoneWidth = zoneTexture.getRegionWidth();
    zoneHeight = zoneTexture.getRegionHeight();
    // From here on updateMatch runs updatePenalties instead of the timed match.
    shootoutMode = true;
    matchStats.setVisible(true);
    // Heavy linear damping lets a kicked vehicle come to rest, and updatePenalties uses that rest
    // to end each kick.
    topPlayer.setLinearDamping(5.0f);
    bottomPlayer.setLinearDamping(5.0f);
    topPlayer.setAngularDamping(0.0f);
    bottomPlayer.setAngularDamping(0.0f);
    // Each mouse joint is destroyed, so dragging no longer moves the vehicles during the shootout.
    if ((physicsWorld != null) && (bottomPlayer.mouseJoint != null)) {
      physicsWorld.destroyJoint(bottomPlayer.mouseJoint);
    }
    if ((physicsWorld != null) && (topPlayer.mouseJoint != null)) {
      physicsWorld.destroyJoint(topPlayer.mouseJoint);
    }
    // Zones are in pixels: upperZone is a 76×76 square at (182, 419), and lowerZone is 182.4 wide
    // at (125, 694). The hand starts at lowerZone's corner.
    upperZone = new Hitbox(182.0f, 419.0f, 76.0f, 76.0f);
    lowerZone = new Hitbox(125.0f, 694.0f, 182.40001f, 76.0f);
    handPosition = new Vector2(lowerZone.x, lowerZone.y);
  }

  private void checkGoal() {
    // Detection uses bottom line + 1.375, while the flag uses + 1.75. Any ball caught on the
    // bottom side therefore also sets ballPastBottomGoal.
    if ((ball.getPosition().y < bottomGoal.getLineY() + 1.375f)
        || (ball.getPosition().y > topGoal.getLineY())) {
      goalScored = true;
      if (game.prefs.getBoolean("vibration.enabled", true)) {
        if (cheerCount == 8) {
          Gdx.input.vibrate(100);
        }
      }
      if (ball.getPosition().y < bottomGoal.getLineY() + 1.75f) {
        ballPastBottomGoal = true;
      }
      if (ball.getPosition().y > topGoal.getLineY()) {
        ballPastTopGoal = true;
      }
      // In a two-leg tie, a goal by the home side plays the cheer at full volume and a goal by the
      // visitor at 0.3.
      if (isHomeAway) {
        if (isPlayer1AtHome) {
          if (ballPastTopGoal) {
            game.assets.get("cheer.mp3", Music.class).setVolume(1.0f);
          }
          if (ballPastBottomGoal) {
            game.assets.get("cheer.mp3", Music.class).setVolume(0.3f);
          }
        } else {
          if (ballPastTopGoal) {
            game.assets.get("cheer.mp3", Music.class).setVolume(0.3f);
          }
          if (ballPastBottomGoal) {
            game.assets.get("cheer.mp3", Music.class).setVolume(1.0f);
          }
        }
      } else {
        game.assets.get("cheer.mp3", Music.class).setVolume(1.0f);
      }
      if (game.prefs.getBoolean("sound.enabled", true)) {
        if (cheerCount == 5) {
          game.assets.get("cheer.mp3", Music.class).play();
        }
      }
      cheerCount++;
      // Only the first frame of a goal starts the timer, so the restart comes three seconds after
      // the ball first crossed.
      if (!cheerTimerActive) {
        lastGoalTime = System.currentTimeMillis();
        cheerTimerActive = true;
      }
      topOutsideTime = 0;
      bottomOutsideTime = 0;
    }
    long currentTimeMillis = System.currentTimeMillis();
    // restart play three seconds after the goal
    if ((cheerTimerActive) && (currentTimeMillis > lastGoalTime + 3000)) {
      // The scorer is credited here. The ball restarts in the half of the side that conceded: y
      // 7.11 (227.5 px) near topPlayer, or 17.29 (553.3 px) near bottomPlayer.
      if (ballPastBottomGoal) {
        bottomPlayer.team.score++;
        ballPastBottomGoal = false;
        ball.setTransform(6.875f, 7.109375f, 0.0f);
      }
      if (ballPastTopGoal) {
        topPlayer.team.score++;
        ballPastTopGoal = false;
        ball.setTransform(
            6.875f,
            17.291666f, 0.0f);
      }
      topPlayer.setTransform(6.875f,
          4.8875f, 0.0f);
      bottomPlayer.setTransform(6.875f,
          20.364582f, 0.0f);
      ball.setVelocity(0.0f, 0.0f);
      ball.setAngularVelocity(0.0f);
      cheerCount = 0;
      if (game.prefs.getBoolean("sound.enabled", true)) {
        game.assets.get("referee-whistle.wav", Sound.class).play();
      }
      cheerTimerActive = false;
      goalScored = false;
    }
  }

  private void checkPenaltyGoal() {
    // Each frame past a line is checked, but cheerPending limits sound, vibration and flag setting
    // to once per kick.
    if ((ball.getPosition().y < bottomGoal.getLineY() + 1.75f)
        || (ball.getPosition().y > topGoal.getLineY())) {
      if (cheerPending) {
        if (game.prefs.getBoolean("sound.enabled", true)) {
          game.assets.get("cheer.mp3", Music.class).play();
        }
        if (game.prefs.getBoolean("vibration.enabled", true)) {
          Gdx.input.vibrate(100);
        }
        if (ball.getPosition().y < bottomGoal.getLineY() + 1.75f) {
          ballPastBottomGoal = true;
        }
        if (ball.getPosition().y > topGoal.getLineY()) {
          ballPastTopGoal = true;
        }
        cheerPending = false;
      }
    }
  }

  private void updatePenalties() {
    if (playerTurn) {
      // Sets up topPlayer's kick: the kicker at y 14.28 (457 px), the ball at 17.56 (562 px) and
      // bottomPlayer in goal at 22.875 (732 px). The zones are re-sized to match.
      if (firstHalfPending) {
        bottomPlayer.setTransform(6.875f,
            22.875f, 0.0f);
        ball.setTransform(6.875f,
            17.5625f, 0.0f);
        ball.setVelocity(0.0f, 0.0f);
        ball.setAngularVelocity(0.0f);
        topPlayer.setTransform(6.875f,
            14.28125f, 0.0f);
        topPlayer.setVelocity(0.0f, 0.0f);
        bottomPlayer.setVelocity(0.0f, 0.0f);
        upperZone.set(182.0f, 419.0f, 76.0f, 76.0f);
        lowerZone.set(109.799995f, 694.0f, 212.8f,
            76.0f);
        firstHalfPending = false;
        touchLocked = false;
        cheerPending = true;
      }
      // the kick is over once the kicker has come to rest
      if ((movingLeft)
          && ((topPlayer.getVelocity().x >= -0.0001f)
          && (topPlayer.getVelocity().x <= 0.0001f)
          && (topPlayer.getVelocity().y >= -0.0001f) && (topPlayer.getVelocity().y <= 0.0001f))) {
        playerTurn = !playerTurn;
        movingLeft = false;
        firstHalfPending = true;
        // A kick counts as scored only if checkPenaltyGoal saw the ball pass topGoal. Both flags
        // are then cleared for the next kick.
        if (!ballPastTopGoal) {
          matchStats.addTopKick(0);
        } else {
          matchStats.addTopKick(1);
          topPlayer.team.score++;
          topPenaltyGoals++;
          ballPastTopGoal = false;
          ballPastBottomGoal = false;
        }
        topKicksLeft--;
      }
      if ((topPlayer.getVelocity().x < -0.0001f)
          || (topPlayer.getVelocity().x > 0.0001f)
          || (topPlayer.getVelocity().y < -0.0001f) || (topPlayer.getVelocity().y > 0.0001f)) {
        movingLeft = true;
      }
    } else {
      // Mirror setup for bottomPlayer's kick, with topPlayer in goal at y 1.5625 (50 px) and the
      // ball at 6.875 (220 px).
      if (firstHalfPending) {
        bottomPlayer.setTransform(6.875f, 10.15625f,
            0.0f);
        ball.setTransform(6.875f, 6.875f, 0.0f);
        ball.setVelocity(0.0f, 0.0f);
        ball.setAngularVelocity(0.0f);
        topPlayer.setTransform(6.875f, 1.5625f, 0.0f);
        topPlayer.setVelocity(0.0f, 0.0f);
        bottomPlayer.setVelocity(0.0f, 0.0f);
        upperZone.set(125.0f, 12.0f, 182.40001f, 76.0f);
        lowerZone.set(182.0f, 287.0f, 76.0f, 76.0f);
        firstHalfPending = false;
        touchLocked = false;
        cheerPending = true;
        if (secondHalfPending) {
          upperZoneActive = true;
          secondHalfPending = false;
          handPosition.set(upperZone.x + upperZone.width / 2.0f,
              upperZone.y + 38.0f);
        }
      }
      if ((movingLeft)
          && ((bottomPlayer.getVelocity().x >= -0.0001f)
          && (bottomPlayer.getVelocity().x <= 0.0001f)
          && (bottomPlayer.getVelocity().y >= -0.0001f) && (bottomPlayer.getVelocity().y <= 0.0001f))) {
        playerTurn = !playerTurn;
        movingLeft = false;
        firstHalfPending = true;
        if (!ballPastBottomGoal) {
          matchStats.addBottomKick(0);
        } else {
          matchStats.addBottomKick(1);
          bottomPlayer.team.score++;
          bottomPenaltyGoals++;
          ballPastBottomGoal = false;
          ballPastTopGoal = false;
        }
        bottomPenaltiesLeft--;
      }
      if ((bottomPlayer.getVelocity().x < -0.0001f)
          || (bottomPlayer.getVelocity().x > 0.0001f)
          || (bottomPlayer.getVelocity().y < -0.0001f)
          || (bottomPlayer.getVelocity().y > 0.0001f)) {
        movingLeft = true;
      }
    }
    // one side can no longer catch up
    if ((topPenaltyGoals + topKicksLeft < bottomPenaltyGoals)
        || (bottomPenaltyGoals + bottomPenaltiesLeft < topPenaltyGoals)) {
      adFailed = true;
      isFullTime = false;
    }
    // still level after all kicks: one more round each
    if ((topPenaltyGoals + topKicksLeft >= bottomPenaltyGoals)
        && (bottomPenaltyGoals + bottomPenaltiesLeft >= topPenaltyGoals)) {
      if ((topKicksLeft == 0) && (bottomPenaltiesLeft == 0)) {
        shootoutDone = true;
        matchStats.showBonus = true;
        // Once both kick lists hold six entries, the sixth is removed from each, so sudden death
        // doesn't grow them past six.
        if ((matchStats.rightScores.size() == 6)
            && (matchStats.leftScores.size() == 6)) {
          matchStats.leftScores.remove(5);
          matchStats.rightScores.remove(5);
        }
      }
    }
    // Level after every kick: each side gets one more, so 4–4 after five kicks each leads to a
    // sixth pair.
    if (shootoutDone) {
      topKicksLeft += 1;
      bottomPenaltiesLeft += 1;
      shootoutDone = false;
    }
    checkPenaltyGoal();
    // move the hand hint back and forth across the active zone
    Rectangle targetZone = lowerZone;
    if (upperZoneActive) {
      targetZone = upperZone;
    }
    if (targetZone != null) {
      if (handTexture != null) {
        float zoneTop = targetZone.y
            + 38.0f
            + 10.0f;
        if (homeZoneActive) {
          // In the lower zone the hand rides on the zone's top edge; otherwise it sits 48 pixels
          // lower.
          zoneTop = targetZone.y;
        }
        if (movingRightHand) {
          handPosition.set(handPosition.x + 1.0f, zoneTop);
        }
        if (movingLeftHand) {
          handPosition.set(handPosition.x - 1.0f, zoneTop);
        }
        if (handPosition.x < targetZone.x) {
          movingRightHand = true;
          movingLeftHand = false;
        } else if (handPosition.x > targetZone.x + targetZone.width
            - handTexture.getRegionWidth()) {
          movingRightHand = false;
          movingLeftHand = true;
        }
      }
    }
  }

  @Override
  public void buildUi() {
    // pendingAction 3 leaves the match after an interstitial, or at once when none is loaded.
    if (pendingAction == 3) {
      if (game.ads.isInterstitialLoaded()) {
        interstitialPending = true;
        game.ads.showInterstitial();
      } else {
        leaveMatch();
      }
    } else if ((pendingAction == 2) || (pendingAction == 6)) {
      if (game.ads.isRewardedInterstitialLoaded()) {
        game.ads.showRewardedInterstitial();
      } else if (game.ads.isRewardedVideoLoaded()) {
        game.ads.showRewardedVideo();
      } else if (pendingAction == 6) {
        resultScreen.refreshUi();
        new MessageDialog("Video Ad",
            "Please check your\ninternet connection\nand try again!", true,
            resultScreen).show(stage);
      } else {
        showAdError = true;
      }
    } else if (pendingAction == 1) {
      if (game.ads.isRewardedVideoLoaded()) {
        game.ads.showRewardedVideo();
      } else if (game.ads.isRewardedInterstitialLoaded()) {
        game.ads.showRewardedInterstitial();
      } else {
        if ((adFailed) && (resultScreen != null)) {
          resultScreen.refreshUi();
          new MessageDialog("Video Ad",
              "Please check your\ninternet connection\nand try again!", true,
              resultScreen).show(stage);
        } else if ((adLoaded) && (pauseMenu != null)) {
          pauseMenu.refreshUi();
          new MessageDialog("Video Ad",
              "Please check your\ninternet connection\nand try again!", true,
              pauseMenu).show(stage);
        }
      }
    }
  }

  public void updateMatch(float delta) {
    // While the result dialog is up, refreshCoins below polls processAdResult and uses its result.
    if (!adFailed || resultScreen == null) {
      processAdResult();
    }
    if ((interstitialPending) && (game.ads.isInterstitialClosed())) {
      interstitialPending = false;
      leaveMatch();
    }
    if (adFailed) {
      if (resultScreen != null) {
        resultScreen.refreshCoins(game);
      }
    }
    if (shootoutMode) {
      updatePenalties();
    } else {
      // Half time fires when the clock reaches half the length. Resuming in touchDown moves
      // elapsedSeconds past that value so this branch is not taken again.
      if (elapsedSeconds == matchLengthSeconds / 2) {
        adClosed = true;
      } else if (elapsedSeconds > matchLengthSeconds) {
        // In golden-goal mode the clock is held at full length, and a tie sets no end flag, so
        // play goes on until a goal.
        if (endMode.equals("endMatchGoldGoal")) {
          elapsedSeconds = matchLengthSeconds;
        }
        // A level friendly ends outright with endMatchNormal, or goes to penalties with
        // endMatchPK. Any decided friendly ends outright.
        switch (topPlayer.playMode) {
          case "Friendly":
            if (topPlayer.team.score == bottomPlayer.team.score) {
              if (endMode.equals("endMatchNormal")) {
                adFailed = true;
              } else if (endMode.equals("endMatchPK")) {
                adFailed = true;
                isFullTime = true;
              }
            } else {
              adFailed = true;
              isFullTime = false;
            }
            break;
          case "Tour":
            // A level knockout match without endMatchPK keeps playing, as golden goal does.
            if (isKnockoutRound()) {
              if (topPlayer.team.score == bottomPlayer.team.score) {
                if (endMode.equals("endMatchPK")) {
                  isFullTime = true;
                  adFailed = true;
                }
              } else {
                adFailed = true;
                isFullTime = false;
              }
            } else if (isAwayMatch()) {
              // combine this leg with the stored result of the other one
              if (isPlayer1AtHome) {
                topPlayer.team.homeLegScore = topPlayer.team.score;
                bottomPlayer.team.awayLegScore = bottomPlayer.team.score;
                topPlayer.team.awayLegScore = lastScoreHome;
                bottomPlayer.team.homeLegScore = lastScoreAway;
              } else {
                topPlayer.team.awayLegScore = topPlayer.team.score;
                bottomPlayer.team.homeLegScore = bottomPlayer.team.score;
                topPlayer.team.homeLegScore = lastScoreHome;
                bottomPlayer.team.awayLegScore = lastScoreAway;
              }
              if (BattleResolver.pickByTotal(
                  topPlayer.team, bottomPlayer.team
              ) == null) {
                if (endMode.equals("endMatchPK")) {
                  isFullTime = true;
                  adFailed = true;
                }
              } else {
                isFullTime = false;
                adFailed = true;
              }
            } else {
              adFailed = true;
              isFullTime = false;
            }
            break;
        }
      }
      // ball kept in one half too long: yellow card, a second one is red
      if (topOutsideTime > 13) {
        if (game.prefs.getBoolean("sound.enabled", true)) {
          game.assets.get("referee-whistle.wav", Sound.class).play();
        }
        topOutsideTime = 0;
        if (topYellowCard) {
          topRedCard = true;
          topYellowCard = false;
          adFailed = true;
        } else {
          topYellowCard = true;
        }
      }
      if (bottomOutsideTime > 13) {
        if (game.prefs.getBoolean("sound.enabled", true)) {
          game.assets.get("referee-whistle.wav", Sound.class).play();
        }
        bottomOutsideTime = 0;
        if (bottomYellowCard) {
          bottomYellowCard = false;
          bottomRedCard = true;
          adFailed = true;
        } else {
          bottomYellowCard = true;
        }
      }
      // A red card fixes the opponent's score at the offender's plus three, so a top red at 2–1
      // makes the result 2–5.
      if (topRedCard) {
        if (!redCardsApplied) {
          bottomPlayer.team.score = topPlayer.team.score + 3;
          redCardsApplied = true;
        }
      }
      if (bottomRedCard) {
        if (!redCardsApplied) {
          topPlayer.team.score = bottomPlayer.team.score + 3;
          redCardsApplied = true;
        }
      }
      tickClock();
      if (!adLoaded && !adFailed && !adClosed) {
        checkGoal();
        // The AI is not updated while a goal by topPlayer waits for its restart.
        if ((bottomPlayer instanceof AiPlayer) && (!ballPastTopGoal)) {
          ((AiPlayer) bottomPlayer).update(ball);
        }
      }
    }
    // Once play ends or reaches half time, resetTimer drives the sequence: whistle at frames 1 and
    // 30, status label at 30, interstitial at 60, then the result dialog or second-half prompt at
    // 200.
    if ((adFailed) || (adClosed)) {
      pauseButton.setVisible(false);
      if (resetTimer == 1 || resetTimer == 30) {
        if (game.prefs.getBoolean("sound.enabled", true)) {
          game.assets.get("referee-whistle.wav", Sound.class).play();
        }
      }
      if (resetTimer == 30) {
        showMatchStatus();
      }
      if (resetTimer < 400) {
        resetTimer += 1;
      }
      if (resetTimer == 60) {
        game.ads.showInterstitial();
      }
      if (resetTimer == 200) {
        if (adFailed) {
          mainTable.clearChildren();
          resultScreen = new RewardVideoDialog(this, topPlayer.team, bottomPlayer.team, componentType, isFullTime,
              isTour);
          resultScreen.show(stage);
          pauseMenu.close();
        } else if (adClosed) {
          showSecondHalfPrompt();
        }
      }
    }
    // Physics stops while paused, and from frame 60 of the end or half-time sequence. Each step
    // uses 6 velocity and 2 position iterations.
    if ((!adLoaded) && (resetTimer < 60)) {
      physicsWorld.step(delta, 6, 2);
      physicsWorld.clearForces();
    }
    // During live play the counter is cleared so a later half time or end starts from zero.
    if ((!adLoaded) && (!adFailed) && (!adClosed)) {
      resetTimer = 0;
    }
  }

  @Override
  public void applySettings(PrefStore prefs) {
    int tourIndex = prefs.getInt("Tour");
    prefs.putObject("teamSelected" + tourIndex,
        topPlayer.team);
    prefs.putObject("team2Selected" + tourIndex,
        bottomPlayer.team);
    prefs.putInt("modeTable" + tourIndex, 2);
    // A tie sent to penalties is stored as not completed. The leg scores are saved only on the
    // first leg, for loadSettings to read on the away leg.
    boolean completed = !isFullTime;
    if (!isAway) {
      prefs.putInt("lastScoreTeam1" + tourIndex,
          topPlayer.team.score);
      prefs.putInt("lastScoreTeam2" + tourIndex,
          bottomPlayer.team.score);
    }
    prefs.putBoolean("isMatchCompleted" + tourIndex,
        completed);
  }

  @Override
  public void show() {
    // The stage gets touches first so dialogs and the pause button respond. The game processor
    // then takes every touch, and only key releases reach the last processor.
    InputMultiplexer multiplexer = new InputMultiplexer();
    multiplexer.addProcessor(stage);
    multiplexer.addProcessor(new InputProcessor() {

      @Override
      public boolean touchDragged(int screenX, int screenY, int pointer) {
        // In regular play, touches are forwarded to the touch-driven vehicles. The bottom one
        // receives them only when it is an OpponentVehicle.
        if (!shootoutMode) {
          ((PlayerVehicle) topPlayer).touchDragged(screenX, screenY, pointer);
          if (bottomPlayer instanceof OpponentVehicle) {
            ((OpponentVehicle) bottomPlayer).touchDragged(screenX, screenY,
                pointer);
          }
        }
        return true;
      }

      @Override
      public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (!shootoutMode) {
          ((PlayerVehicle) topPlayer).touchUp(screenX, screenY, pointer, button);
          if (bottomPlayer instanceof OpponentVehicle) {
            ((OpponentVehicle) bottomPlayer).touchUp(screenX, screenY, pointer,
                button);
          }
        } else {
          // touchPoint is non-null only if touchDown accepted a tap in the active zone.
          if (touchPoint != null) {
            if ((upperZone.contains(
                touchPoint
            ) && upperZoneActive)
                || (lowerZone.contains(touchPoint) && homeZoneActive)) {
              if (playerTurn) {
                // Shoots 80 pixels away from the tap, on the same side of centre x 220, toward
                // pixel y 65.17. A tap at x 200 aims at 120. aimPlayer clips the target to the
                // upper zone.
                float finalX = touchPoint.x - 80.0f;
                if (touchPoint.x > 220.0f) {
                  finalX = touchPoint.x + 80.0f;
                }
                aimPlayer(topPlayer,
                    new Vector2(finalX, 65.166664f), upperZone);
                releaseHand(topPlayer);
                // the keeper picks a side at random
                int coinFlip;
                // The keeper moves to the zone's left, the centre or the right, each picked with
                // equal chance.
                coinFlip = MathUtils.random(1, 3);
                choice = coinFlip;
                if (coinFlip == 1) {
                  steerPlayer(bottomPlayer, new Vector2(
                      lowerZone.x + 38.0f,
                      0.0f));
                } else if (choice == 2) {
                  steerPlayer(bottomPlayer,
                      new Vector2(220.0f, 0.0f));
                } else {
                  steerPlayer(bottomPlayer, new Vector2(
                      lowerZone.x + lowerZone.width - 38.0f,
                      0.0f));
                }
              } else {
                // The computer picks one of three spots on the lower zone's top edge to shoot at.
                // topPlayer keeps goal by following the tap's x.
                choice = MathUtils.random(1, 3);
                if (choice == 1) {
                  aimPlayer(bottomPlayer, new Vector2(
                          lowerZone.x + MathUtils.random(19, 20),
                          lowerZone.y + lowerZone.height),
                      lowerZone);
                } else if (choice == 2) {
                  aimPlayer(bottomPlayer,
                      new Vector2(220.0f,
                          lowerZone.y + lowerZone.height), lowerZone);
                } else {
                  aimPlayer(bottomPlayer,
                      new Vector2(lowerZone.x + lowerZone.width - MathUtils.random(19, 20),
                          lowerZone.y + lowerZone.height), lowerZone);
                }
                releaseHand(bottomPlayer);
                steerPlayer(topPlayer, touchPoint);
                ballReleased = true;
              }
              movingLeft = true;
              homeZoneActive = !homeZoneActive;
              upperZoneActive = !upperZoneActive;
            } else {
              // A release outside the zones gives the turn to bottomPlayer without a kick.
              movingLeft = false;
              playerTurn = false;
            }
            touchLocked = false;
          }
        }
        return true;
      }

      @Override
      public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // The first touch dismisses the start prompt and unfreezes play.
        if (!adRequested) {// clicked to start the match
          adRequested = true;
          mainTable.removeActor(statusLabel);
          mainTable.setVisible(false);
          clearUi();
          adLoaded = false;
          pauseButton.setVisible(true);
        }
        // A touch at half time restarts from the kickoff spots. The ball gets a random push of 2
        // up or down, and the clock steps past the half-time value.
        if (adClosed) {// clicked to start the second half
          adClosed = false;
          pauseButton.setVisible(true);
          mainTable.removeActor(statusLabel);
          mainTable.setVisible(false);
          clearUi();
          topPlayer.setTransform(6.875f,
              4.8875f, 0.0f);
          bottomPlayer.setTransform(6.875f,
              20.364582f, 0.0f);
          ball.setTransform(6.875f,
              12.21875f, 0.0f);
          ball.setVelocity(0.0f, 0.0f);
          ball.setAngularVelocity(0.0f);
          if (MathUtils.random(0, 1) == 0) {
            ball.setVelocity(0.0f, 2.0f);
          } else {
            ball.setVelocity(0.0f, -2.0f);
          }
          adLoaded = false;
          resetTimer = 0;
          elapsedSeconds++;
        }
        if (!shootoutMode) {
          ((PlayerVehicle) topPlayer).touchDown(screenX, screenY, pointer,
              button);
          if (bottomPlayer instanceof OpponentVehicle) {
            ((OpponentVehicle) bottomPlayer).touchDown(screenX, screenY,
                pointer, button);
          }
        } else {
          if (!touchLocked) {
            // Screen coordinates are unprojected through the viewport into the same pixel space as
            // the zones.
            touchPoint = game.viewport.unproject(new Vector2(
                screenX, screenY));
            if (upperZone.contains(touchPoint)
                && upperZoneActive) {
              touchLocked = true;
            } else if (lowerZone.contains(touchPoint) && homeZoneActive) {
              touchLocked = true;
            } else {
              touchPoint = null;
            }
          } else {
            touchPoint = null;
          }
        }
        return true;
      }

      @Override
      public boolean mouseMoved(int screenX, int screenY) {
        return false;
      }

      @Override
      public boolean scrolled(float amountX, float amountY) {
        return false;
      }

      @Override
      public boolean keyDown(int keycode) {
        return false;
      }

      @Override
      public boolean keyUp(int keycode) {
        return false;
      }

      @Override
      public boolean keyTyped(char character) {
        return false;
      }
    });
    multiplexer.addProcessor(new InputProcessor() {

      @Override
      public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
      }

      @Override
      public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
      }

      @Override
      public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
      }

      @Override
      public boolean mouseMoved(int screenX, int screenY) {
        return false;
      }

      @Override
      public boolean scrolled(float amountX, float amountY) {
        return false;
      }

      @Override
      public boolean keyDown(int keycode) {
        return false;
      }

      @Override
      public boolean keyUp(int keycode) {
        if (Gdx.input.isCatchBackKey()) {
          pauseMatch();
        }
        return false;
      }

      @Override
      public boolean keyTyped(char character) {
        return false;
      }
    });
    Gdx.input.setInputProcessor(multiplexer);
    // The back key is captured so its release reaches the processors instead of closing the app.
    Gdx.input.setCatchBackKey(true);
  }

  public void pauseMatch() {
    // adLoaded freezes the clock, goal checks and physics stepping while the pause menu is up.
    adLoaded = true;
    pauseButton.setVisible(false);
    pauseMenu.show(stage);
  }

  public void resumeMatch() {
    pauseButton.setVisible(true);
    if (game.prefs.getBoolean("music.enabled", true)) {
      game.assets.get(musicTrack + ".mp3", Music.class).stop();
    }
    // Switches into shootout mode and clears the pause and end flags, so updateMatch runs
    // updatePenalties on the next frame.
    startPenalties();
    adLoaded = false;
    adFailed = false;
  }

  public void endPause() {
    // Clears only the pause flag. The timed match continues from where it was frozen.
    adLoaded = false;
    pauseButton.setVisible(true);
    if (game.prefs.getBoolean("music.enabled", true)) {
      game.assets.get(musicTrack + ".mp3", Music.class).stop();
    }
  }

  @Override
  public void openSettingsScreen() {

  }
}
