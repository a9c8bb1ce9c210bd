/*
 * Builds the setup menu for a tournament match. loadSettings reads the stored tour number into
 * tourIndex and fills the option lists for field, ball, net, level, time of day, match length and
 * end mode. The constructor then lays out a result panel, the coin counter and six pickers. Every
 * picker's key string ends in that stored tour number, so the strings differ from tour to tour.
 * Each frame, renderContent handles a finished ad through processAdResult and updates the coin
 * counter.
 */
package app.match;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;

import app.ui.ItemOption;
import app.ui.ItemSelector;
import app.ui.CoinCounter;
import app.ui.MatchResultPanel;
import app.ui.OptionPicker;
import app.ui.TimePicker;
import app.game.GameScreen;
import app.game.PrefStore;

public class TournamentSetupScreen extends MenuScreen {

	private ArrayList<ItemOption> fieldOptions;
	private ArrayList<ItemOption> ballOptions;
	private ArrayList<ItemOption> netOptions;
	private ArrayList<ItemOption> levelOptions;
	private ArrayList<ItemOption> timeOptions;
	private ArrayList<ItemOption> matchTimeOptions;
	private ArrayList<ItemOption> endModeOptions;
	private int tourIndex;
	protected CoinCounter coinsWidget;
	
	
	public TournamentSetupScreen(GameScreen g, int tourIndex) {
		super(g);
		coinsWidget = new CoinCounter(g);
		mainTable.top();
		mainTable.setBackground(new TextureRegionDrawable(g.atlas.findRegion("background-menu")));
		
		// Sets tourIndex from prefs before the pickers are built. The constructor's tourIndex
		// parameter shadows the field and goes only to MatchResultPanel, while the picker keys use
		// this.tourIndex.
		loadSettings(g.prefs);	
		Table topTable = new Table();
		topTable.top();
		mainTable.add(topTable).width(440).height(67);
		topTable.add(new MatchResultPanel(tourIndex, this, 0)).top().left().expand().width(279).height(61);
		topTable.add(coinsWidget).top().right().expand();
        mainTable.row();
        
        Table bottomTable = new Table();
        mainTable.add(bottomTable).height(920 - 325);
		
		// With a stored Tour of 2, this key is fieldSelected2.
		bottomTable.add(new ItemSelector("select_field", fieldOptions, "fieldSelected" + this.tourIndex)).expand();
		bottomTable.add(new ItemSelector("select_ball", ballOptions, "ballSelected" + this.tourIndex)).expand();
		bottomTable.add(new ItemSelector("select_net", netOptions, "netSelected" + this.tourIndex)).expand();
		bottomTable.row();
		
		bottomTable.add(new OptionPicker("select_level", levelOptions, "levelSelected" + this.tourIndex)).expand();
		bottomTable.add(new OptionPicker("select_end_mode", endModeOptions, "endModeSelected" + this.tourIndex)).expand();
		bottomTable.add(new TimePicker("select_time", timeOptions, "timeSelected" + this.tourIndex, matchTimeOptions, "matchTimeSelected" + this.tourIndex)).expand();
	}

	
	private void addBalls(PrefStore prefs) {
		ballOptions = new ArrayList<ItemOption>();
		String[] ballsName = {"CLASSIC", "EURO", "ASIAN", "BRAZUKA", "UEFA CL", "WALON", "TELESTAR", "BLUE WH", 
				"MIKASA 1", "ORANGE WH", "MIKASA 2"};
		String[] isBallUnlocked = {"isBall8Unlocked", "isBall9Unlocked", "isBall10Unlocked", "isBall11Unlocked"};
		// Seven balls are always listed, and ball8 to ball11 are added in flag order only when
		// their flags are set. With only isBall10Unlocked set, the list ends with ball10 named
		// ORANGE WH.
		for(int i = 0; i < 7; i++)
			ballOptions.add(new ItemOption("ball" + (i + 1), ballsName[i]));
		for(int i = 0; i < 4; i++)
			if(prefs.getBoolean(isBallUnlocked[i], false))
				ballOptions.add(new ItemOption("ball" + (i + 1 + 7), ballsName[i + 7]));
	}

	
	private void loadSettings(PrefStore prefs) {
		// The Tour value comes from game.prefs, while the list builders below read the prefs
		// argument; the constructor passes game.prefs for both.
		tourIndex = game.prefs.getInt("Tour");
		addFields(prefs);
		addBalls(prefs);
		addNets(prefs);
		addLevels();
		addTimes();
		addEndModes();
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
		// Fields 1 to 3 are fixed, and stadiumNo = i + 4, so a set isStadium6Unlocked (i = 2) adds
		// field6.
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
		// Net 1 is fixed, and flag i unlocks net i + 2, so isNet6Unlocked (i = 4) adds net6 named
		// GREEN WHITE.
		for(int i = 0; i < 5; i++)
			if(prefs.getBoolean(isNetUnlocked[i], false)) {
				int netNo = i + 1;
				netOptions.add(new ItemOption("net" + (netNo + 1), netName[netNo]));
			}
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
	}
	
	
	@Override
	void renderContent(float delta) {
		// Called before the stage draws, so a granted reward changes the stored coins before the
		// counter reads them on the same frame.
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
	}



	@Override
	public void openSettingsScreen() {
		// Leaving this screen fades to TournamentScreen2 rather than to the main menu.
		game.setScreen(new FadeTransitionScreen(game.getScreen(), new TournamentScreen2(game)));
	}
}
