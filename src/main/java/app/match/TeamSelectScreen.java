/*
 * Builds the setup menu for a single match. loadSettings first fills the team array and the option
 * lists for field, ball, net, level, time of day, match length and end mode from stored unlock
 * flags. The constructor then lays out two team pickers, the item selectors and the option pickers
 * in a top table and a bottom table. Each frame, renderContent calls processAdResult and refreshes
 * the coin counter from the stored total. buildUi asks for a rewarded ad, and a failed request is
 * reported through showAdError on a later frame.
 */
package app.match;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;

import app.physics.Team;
import app.ui.CoinCounter;
import app.ui.ItemOption;
import app.ui.ItemSelector;
import app.ui.MatchResultPanel;
import app.ui.OptionPicker;
import app.ui.TeamPicker;
import app.ui.TimePicker;
import app.game.GameScreen;
import app.game.PrefStore;

public class TeamSelectScreen extends MenuScreen {

	private Team teams[];
		
	private ArrayList<ItemOption> fieldOptions;
	private ArrayList<ItemOption> ballOptions;
	private ArrayList<ItemOption> netOptions;
	private ArrayList<ItemOption> levelOptions;
	private ArrayList<ItemOption> timeOptions;
	private ArrayList<ItemOption> matchTimeOptions;
	private ArrayList<ItemOption> endModeOptions;

	private boolean playPenalties;
	protected CoinCounter coinsWidget;
	
	
	public TeamSelectScreen(GameScreen g) {
		super(g);
		coinsWidget = new CoinCounter(g);
		mainTable.top();
		mainTable.setBackground(new TextureRegionDrawable(g.atlas.findRegion("background-menu")));

		// Must run before the layout below. The pickers take teams and the option lists, which are
		// null until then, and playPenalties decides which bottom row is built.
		loadSettings(g.prefs);	
		Table topTable = new Table();
		topTable.top();
		mainTable.add(topTable).width(440).height(67);
		TeamPicker tpLeft = new TeamPicker("select_your_team", teams, "teamSelected");
		tpLeft.teamInfo = this;
		
		TeamPicker tpRight = new TeamPicker("select_your_opponent", teams, "team2Selected");
		tpRight.teamInfo = this;
		topTable.add(new MatchResultPanel(this, tpLeft, tpRight)).top().left().expand().width(279).height(61);
		
		topTable.add(coinsWidget).top().right().expand();
        mainTable.row();
        
        Table bottomTable = new Table();
        mainTable.add(bottomTable).height(920 - 325);
        
		bottomTable.add(tpLeft).center().colspan(3);
		bottomTable.row();
		bottomTable.add(tpRight).center().colspan(3);
		bottomTable.row();
		
		bottomTable.add(new ItemSelector("select_field", fieldOptions, "fieldSelected")).expand();
		bottomTable.add(new ItemSelector("select_ball", ballOptions, "ballSelected")).expand();
		bottomTable.add(new ItemSelector("select_net", netOptions, "netSelected")).expand();
		bottomTable.row();
		
		// In penalty mode only the time-of-day picker is shown, and the empty cells on each side
		// keep it in the middle of the three columns used by the row above.
		if(!playPenalties) {
			bottomTable.add(new OptionPicker("select_level", levelOptions, "levelSelected")).expand();
			bottomTable.add(new OptionPicker("select_end_mode", endModeOptions, "endModeSelected")).expand();
			bottomTable.add(new TimePicker("select_time", timeOptions, "timeSelected", matchTimeOptions, "matchTimeSelected")).expand();
		}
		
		else {
			bottomTable.add();
			bottomTable.add(new OptionPicker("select_time", timeOptions, "timeSelected")).expand();
			bottomTable.add();
		}
	}

	
	private void addBalls(PrefStore prefs) {
		ballOptions = new ArrayList<ItemOption>();
		String[] ballsName = {"CLASSIC", "EURO", "ASIAN", "BRAZUKA", "UEFA CL", "WALON", "TELESTAR", "BLUE WH", 
				"MIKASA 1", "ORANGE WH", "MIKASA 2"};
		String[] isBallUnlocked = {"isBall8Unlocked", "isBall9Unlocked", "isBall10Unlocked", "isBall11Unlocked"};
		// The first seven balls are always offered, and each later one is added only when its flag
		// is set. With only isBall9Unlocked true, i = 1 adds id ball9 named MIKASA 1.
		for(int i = 0; i < 7; i++)
			ballOptions.add(new ItemOption("ball" + (i + 1), ballsName[i]));
		for(int i = 0; i < 4; i++)
			if(prefs.getBoolean(isBallUnlocked[i], false))
				ballOptions.add(new ItemOption("ball" + (i + 1 + 7), ballsName[i + 7]));
	}

	
	private void loadSettings(PrefStore prefs) {
		loadTeams();
		addFields(prefs);
		addBalls(prefs);
		addNets(prefs);
		addLevels();
		addTimes();
		addEndModes();
		
		playPenalties = prefs.getBoolean("playPenalties", false);
	}


	private void addEndModes() {
		endModeOptions = new ArrayList<ItemOption>();
		endModeOptions.add(new ItemOption("endMatchPK", "PK"));
		endModeOptions.add(new ItemOption("endMatchGoldGoal", "GOLD.GOAL"));
		endModeOptions.add(new ItemOption("endMatchNormal", "NORMAL"));
	}


	private void addFields(PrefStore prefs) {
		fieldOptions = new ArrayList<ItemOption>();
		for(int i = 0; i < 3; i ++) {
			ItemOption op = new ItemOption("field" + (i + 1), "FIELD " + (i + 1));
			fieldOptions.add(op);
		}
		
		String[] isStadiumUnlocked = {"isStadium4Unlocked", "isStadium5Unlocked", "isStadium6Unlocked"
				, "isStadium7Unlocked", "isStadium8Unlocked"};
		// Stadiums 4 to 8 follow the same rule: i = 0 checks isStadium4Unlocked and, if it is set,
		// adds field4.
		for(int i = 0; i < 5; i++) 
			if(prefs.getBoolean(isStadiumUnlocked[i], false)) {
				int stadiumNo = i + 1 + 3;
				fieldOptions.add(new ItemOption("field" + (stadiumNo), "FIELD " + (stadiumNo)));
			}
	}


	private void addLevels() {
		levelOptions = new ArrayList<ItemOption>();
		levelOptions.add(new ItemOption("easy", "EASY"));
		levelOptions.add(new ItemOption("medium", "MEDIUM"));
		levelOptions.add(new ItemOption("hard", "HARD"));
	}


	private void addNets(PrefStore prefs) {
		netOptions = new ArrayList<ItemOption>();
		String[] netName = {"WHITE", "RED WHITE 1", "RED", "RED WHITE 2", "RED MIDDLE", "GREEN WHITE"};
		String[] isNetUnlocked = {"isNet2Unlocked", "isNet3Unlocked", "isNet4Unlocked", "isNet5Unlocked", "isNet6Unlocked"};
		netOptions.add(new ItemOption("net" + (1), netName[0]));
		// Net 1 is always present, and flag i unlocks net i + 2. So i = 2 checks isNet4Unlocked
		// and adds net4 named RED WHITE 2.
		for(int i = 0; i < 5; i++)
			if(prefs.getBoolean(isNetUnlocked[i], false)) {
				int netNo = i + 1;
				netOptions.add(new ItemOption("net" + (netNo + 1), netName[netNo]));
			}
	}


	private void loadTeams() {
		String[] champNames = nationNames;
		packTeamsUnlocked = game.prefs.getBoolean("isPackTeamsUnlocked" + "Nations", false);
		
        String filepath = "files/teams.csv";
        // Any exception while reading or parsing is caught and ignored. If the file can't be read,
        // teams stays null; a row with too few fields or a bad number leaves that entry and all
        // later ones null.
        try {
            String teamsFile = Gdx.files.internal(filepath).readString();
            String[] lines = teamsFile.split("\\n");
            teams = new Team[lines.length - 1];
            for (int i = 0; i < lines.length; i++) {
                String[] tokens = lines[i].split(";");
                if (i > 0) {
                    teams[i - 1] = new Team(tokens[0], tokens[2], i, Float.parseFloat(tokens[1]));
                    // nation teams stay locked until the Nations pack is unlocked
                    if (!packTeamsUnlocked) {
                        // A team is locked when its name equals any entry of nationNames; the loop
                        // bound is taken from teamNames, which also has nine entries.
                        for (int j = 0; j < teamNames.length; j++) {
                            if (teams[i - 1].name.equals(champNames[j])) {
                                teams[i - 1].locked = true;
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e) { }
	}


	private void addTimes() {
		matchTimeOptions = new ArrayList<ItemOption>();
		matchTimeOptions.add(new ItemOption("s90", "90 SEC"));
		matchTimeOptions.add(new ItemOption("s120", "120 SEC"));
		matchTimeOptions.add(new ItemOption("s150", "150 SEC"));
		
		timeOptions = new ArrayList<ItemOption>();
		timeOptions.add(new ItemOption("night", "NIGHT"));
		timeOptions.add(new ItemOption("day", "DAY"));
	}
	
	@Override
	public void startMatch() {
		game.setScreen(new FadeTransitionScreen(game.getScreen(), new MatchScreen(game)));
	}
	
	
	@Override
	void renderContent(float delta) {
		// Runs before MenuScreen.render draws the stage, so a reward or an ad error is handled
		// before this frame's UI appears.
		processAdResult();
		if(coinsWidget != null) coinsWidget.setCoins(game.prefs.getInt("numberOfCoins"));
	}
	
	
	@Override
	public void applySettings(PrefStore prefs){
	}

	
	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
	}


	@Override
	public void buildUi() {
		// Uses a loaded rewarded video first and falls back to a rewarded interstitial. Otherwise
		// it sets showAdError, so the next processAdResult call shows the connection dialog.
		if(game.ads.isRewardedVideoLoaded()) game.ads.showRewardedVideo();
		else if(game.ads.isRewardedInterstitialLoaded()) game.ads.showRewardedInterstitial();
		else showAdError = true;
	}



	@Override
	public void openSettingsScreen() {
		game.setScreen(new FadeTransitionScreen(game.getScreen(), new MainMenuScreen(game)));
	}
}
