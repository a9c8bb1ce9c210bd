/*
 * Shows a 15-slot tournament save/load list, where slot i reads and writes preference keys ending
 * in i. The constructor fills each slot from prefs with the team icon, tournament prefix, slot
 * number, team name and save time. It also wires touch listeners. Tapping a slot selects it, and
 * the action button saves or loads that slot depending on whether the parent is a
 * TournamentScreen. Delete asks for confirmation before buildUi wipes the slot. selectedSlot is
 * the one piece of state every action reads, so it must still point at the intended slot when a
 * confirmation resolves.
 */
package app.screens2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Align;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.game.BasePanel;
import app.game.GameScreen;
import app.game.PrefStore;
import app.physics.Team;
import app.screens.MessageDialog;
import app.match.FadeTransitionScreen;
import app.match.MenuScreen;
import app.match.TournamentScreen;
import app.match.TournamentScreen2;
import app.ui.NoDataPanel;
import widgets.ItemButton;

public class SaveLoadDialog extends BasePanel {
	private final MenuScreen owner;
	private final GameScreen context;
	private final NoDataPanel[] slots;
	private String tournamentPrefix;
	private final Dialog window;
	/**
	 * Index into slots and the suffix of every preference key the actions read. It starts at 0,
	 * and that slot is highlighted once the list is built.
	 */
	public int selectedSlot = 0;
	/**
	 * Set when a load starts its screen change and never cleared here, so later LOAD taps on this
	 * dialog do nothing.
	 */
	private boolean navigating = false;

	public SaveLoadDialog(BasePanel parent, final MenuScreen owner) {
		this.owner = owner;
		this.context = (GameScreen)Gdx.app.getListener();
		loadState(context.prefs);
		overlay = new Image(context.atlas.findRegion("Black-Rectangle"));
		Window.WindowStyle windowStyle = new Window.WindowStyle();
		windowStyle.background = new TextureRegionDrawable(context.atlas.findRegion("loadSaveWindow"));
		windowStyle.titleFont = context.largeFont;
		window = new Dialog("", windowStyle);
		
		final Table winTable = new Table();
		window.add(winTable);
		winTable.left().top();
		winTable.setFillParent(true);

		ImageButton.ImageButtonStyle deleteStyle = new ImageButton.ImageButtonStyle();
		deleteStyle.down = new TextureRegionDrawable(context.atlas.findRegion("deleteBtn"));
		deleteStyle.up = new TextureRegionDrawable(context.atlas.findRegion("deleteBtn"));
		final ImageButton delete = new ImageButton(deleteStyle);
		// The negative pads pull the delete button up and to the left of its normal cell position.
		winTable.add(delete).padTop(-47).padBottom(3).padLeft(-160);
		
		winTable.row();
		Table gamesTable = new Table();
		ScrollPane.ScrollPaneStyle style = new ScrollPane.ScrollPaneStyle();
		style.vScrollKnob = new NinePatchDrawable(new NinePatch(context.atlas.findRegion("scrollBarre")));
		ScrollPane scrollPane = new ScrollPane(gamesTable, style);
		scrollPane.setFadeScrollBars(true);
		scrollPane.setOverscroll(false, false);
		// Horizontal scrolling is off, so the list only scrolls vertically, and overscroll is off
		// in both directions.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(350, 295);

		winTable.add(scrollPane).width(350).height(295).colspan(2).center().padBottom(100).padRight(8);
		
		winTable.row();

		String strShow = "LOAD";
		// The button reads SAVE only when the parent is a TournamentScreen, and the touch handler
		// branches on the same test.
		if (parent instanceof TournamentScreen) {
			strShow = "SAVE";
		}
		final ItemButton show = new ItemButton(strShow, context.subtitleFont, Color.WHITE, "item");
		final ItemButton cancel = new ItemButton("CANCEL", context.subtitleFont, Color.WHITE, "item");
		winTable.add(cancel).padRight(50).padBottom(12);
		winTable.add(show).padBottom(12);

		// Fixed at 15 slots, and slot i maps to keys such as "teamSelected" + i and "prefDate" +
		// i.
		slots = new NoDataPanel[15];
		for (int i = 0; i < slots.length; i++) {
			slots[i] = new NoDataPanel(context);
			gamesTable.add(slots[i]);
			gamesTable.row().padBottom(5);
			final int slot = i;
			slots[i].addListener(new EventListener() {
				@Override
				public boolean handle(Event event) {
					// InputEvent's toString gives its type name, so this matches touch-downs only.
					// The tapped slot gets the highlighted background and every other slot is
					// reset to the plain one.
					if (event.toString().equals("touchDown")) {
						slots[slot].background(new TextureRegionDrawable(context.atlas.findRegion("itemSavedTable2")));
						selectedSlot = slot;

						for (int i = 0; i < slots.length; i++) {
							if (i != slot) {
								slots[i].background(new TextureRegionDrawable(context.atlas.findRegion("itemSavedTable")));
							}
						}
					}
					return false;
				}
			});

			Team team = context.prefs.getObject("teamSelected" + i);
			String tourSelected = context.prefs.getString("tourSelected" + i);
			// Sets the shared tournamentPrefix just before this slot's label reads it, so each
			// label uses its own slot's tournament.
			setTournament(tourSelected);
			
			// Slots with no saved team are left as NoDataPanel built them.
			if (team != null) {
				slots[i].clearChildren();
				slots[i].left();
				
				Image teamIcon = new Image(context.atlas.findRegion(team.code + "Icon"));
				slots[i].add().width(5).height(45);
				slots[i].add(teamIcon);
				slots[i].add().width(5).height(45);
				Label.LabelStyle slotStyle = new Label.LabelStyle(context.tinyFont, new Color(1.0470588F, 1.0F, 0.5411765F, 1.0F));
				// Numbering is one-based and the name is upper-cased with the root locale. For
				// example, index 2 saved from Euro_Cup with team name lions reads "EURO 3 -
				// LIONS".
				Label slotLabel = new Label(tournamentPrefix + " " + (i + 1) + " - " + team.name.toUpperCase(Locale.ROOT), slotStyle);
				slotLabel.setAlignment(Align.left);
				
				slots[i].add(slotLabel).width(130).height(45);
				slots[i].add(new Label("   ", new Label.LabelStyle(context.tinyFont, new Color(1.0470588F, 1.0F, 0.5411765F, 1.0F))))
					.width(60).height(45);

				Date date = context.prefs.getDate("prefDate" + i);
				
				// The date and time column appears only when a save date is stored, and both
				// formats use the device's default time zone.
				if (date != null) {
					DateFormat dateVar = new SimpleDateFormat("dd/MM/yyyy");
					DateFormat timeVar = new SimpleDateFormat("HH:mm:ss");
					Table savedTable = new Table();
					
					savedTable.add(new Label(dateVar.format(date),
						new Label.LabelStyle(context.tinyFont, new Color(1.0470588F, 1.0F, 0.5411765F, 1.0F))));
					savedTable.row();
					savedTable.add(new Label(timeVar.format(date),
						new Label.LabelStyle(context.tinyFont, new Color(1.0470588F, 1.0F, 0.5411765F, 1.0F))));
					slots[i].add(savedTable).height(45).padRight(-10);
					slots[i].add(
						new Label("   ", new Label.LabelStyle(context.tinyFont, new Color(1.0470588F, 1.0F, 0.5411765F, 1.0F))))
							.width(22).height(45);
				}
			}
		}
		slots[selectedSlot].background(new TextureRegionDrawable(context.atlas.findRegion("itemSavedTable2")));

		show.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				// Reads the team stored for the selected slot, where null means the slot is empty.
				Team selectedTeam = context.prefs.getObject("teamSelected" + selectedSlot);
				if (parent instanceof TournamentScreen) {
					// selected is true when the slot is empty. Saving into an empty slot applies
					// settings and switches screens at once, while an occupied slot first shows
					// the overlay and an overwrite confirmation.
					boolean selected = selectedTeam == null;
					TournamentScreen tournament = (TournamentScreen)parent;
					if (!selected) {

						refreshUi();
						confirmOverwrite(tournament);

					} else {
						tournament.applySettings(context.prefs);
						context.setScreen(new FadeTransitionScreen(tournament, new TournamentScreen2(context)));
					}

				} else {
					// Loading needs an occupied slot and runs at most once. The chosen slot is
					// stored under Tour before the fade to TournamentScreen2.
					if (selectedTeam != null && !navigating) {
						navigating = true;
						context.ads.showInterstitial();
						// The sound plays unless sound.enabled is stored as false, and a missing
						// key counts as enabled.
						if (context.prefs.getBoolean("sound.enabled", true)) {
							context.assets.get("nextButton.wav", Sound.class).play();
						}
						context.prefs.putInt("Tour", selectedSlot);
						context.setScreen(new FadeTransitionScreen(context.getScreen(), new TournamentScreen2(context)));
					}
				}

				return false;
			}
		});

		delete.addListener(new EventListener() {
			@Override
			public boolean handle(Event event) {
				if (event.toString().equals("touchDown")) {
					// Delete acts only on an occupied slot. It shows the overlay and the
					// confirmation, and the slot's prefs stay untouched until buildUi runs with
					// owner.pendingAction at 5.
					if (context.prefs.getObject("teamSelected" + selectedSlot) != null) {
						refreshUi();
						confirmDelete(parent);
					}
				}
				return false;
			}
		});

		cancel.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (context.prefs.getBoolean("sound.enabled", true)) {
					context.assets.get("backButton.wav", Sound.class).play();
				}
				// Removes the parent's overlay before hiding this dialog.
				parent.clearUi();
				close();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}
	/**
	 * Resets every per-slot key for selectedSlot: objects and matrices to null, strings to empty,
	 * counters to 0 and flags to false. It reads selectedSlot at call time, so the selection must
	 * not change between the delete confirmation and this call.
	 */
	private void clearSlotPreferences(PrefStore prefs) {
		prefs.putObject("teamSelected" + selectedSlot, null);
		prefs.putObject("team2Selected" + selectedSlot, null);
		prefs.putObjectArray("teams" + selectedSlot, null);
		prefs.putObjectArray("allTeams" + selectedSlot, null);
		prefs.putInt("modeTable" + selectedSlot, 0);
		prefs.putDate("prefDate" + selectedSlot, null);
		prefs.putString("netSelected" + selectedSlot, "");
		prefs.putString("ballSelected" + selectedSlot, "");
		prefs.putString("fieldSelected" + selectedSlot, "");
		prefs.putString("timeSelected" + selectedSlot, "");
		prefs.putString("matchTimeSelected" + selectedSlot, "");
		prefs.putString("endModeSelected" + selectedSlot, "");
		prefs.putInt("round" + selectedSlot, 0);
		prefs.putInt("roundEliminated" + selectedSlot, 0);
		prefs.putInt("page" + selectedSlot, 0);
		prefs.putBoolean("isKnockOutRounds" + selectedSlot, false);
		prefs.putBoolean("isAway" + selectedSlot, false);
		prefs.putBoolean("isPlayersResultsUpdated" + selectedSlot, false);
		prefs.putMatrix("teams" + selectedSlot, null);
		prefs.putMatrix("teamsRound16" + selectedSlot, null);
		prefs.putMatrix("teamsRound8" + selectedSlot, null);
		prefs.putMatrix("teamsRound4" + selectedSlot, null);
		prefs.putMatrix("teamsRound2" + selectedSlot, null);
		prefs.putMatrix("teamsRound2Losers" + selectedSlot, null);

		prefs.putString("musicSelected" + selectedSlot, "");
		
	}
	private void loadState(PrefStore prefs) {
		
	}
	/**
	 * Maps a stored tournament name to the label prefix. Both American_Cup names give CONMEBOL,
	 * and any name not listed gives WC.
	 */
	private void setTournament(String name) {
		switch (name) {
			case "African_Cup":
				tournamentPrefix = "CAF";
				break;
			case "Gulf_Cup":
				tournamentPrefix = "GULF";
				break;
			case "Euro_Cup":
				tournamentPrefix = "EURO";
				break;
			case "Euro_Cup_2024":
				tournamentPrefix = "EURO_2024";
				break;

			case "American_Cup":
			case "American_Cup_2024":
				tournamentPrefix = "CONMEBOL";
				break;
			case "Asian_Cup":
				tournamentPrefix = "AFC";
				break;
			case "Arab_Cup":
				tournamentPrefix = "ARAB";
				break;
			case "Gold_Cup":
				tournamentPrefix = "GOLD";
				break;
				case "Ocean_Cup":
				tournamentPrefix = "OFC";
				break;
				case "Uefa_Champions_League":
				tournamentPrefix = "UCL";
				break;
			default:
				tournamentPrefix = "WC";
				break;
		}
	}
	private void confirmDelete(final BasePanel parent) {
		// 5 marks a pending delete confirmation
		parent.pendingAction = 5;
		// buildUi tests owner.pendingAction, so the owner must carry the 5 too, not just the parent.
		pendingAction = 5;
		owner.pendingAction = 5;
		new MessageDialog("DELETE", "Are you sure that\nyou want to delete it?", false, this).show(parent.stage);
	}
	private void confirmOverwrite(final BasePanel parent) {
		// Only the parent is marked here; owner.pendingAction is left as it was.
		parent.pendingAction = 4;
		new MessageDialog("OVERWRITE", "Are you sure that\nyou want overwrite it?", false, this).show(parent.stage);
	}
	public void show(Stage stage) {
		window.show(stage);
	}

	public void close() {
		window.hide();

	}

	@Override
	public void buildUi() {
		// Delete confirmed: clear the selected slot
		if (owner.pendingAction == 5) {
			// Replaces the slot's contents in place with a NO DATA row, and the highlight stays on
			// this slot.
			slots[selectedSlot].clearChildren();
			Label label = new Label("---- NO DATA ----", new Label.LabelStyle(context.tinyFont, Color.WHITE));
			label.setAlignment(Align.center);
			slots[selectedSlot].add(label).width(330).height(45);
			clearSlotPreferences(context.prefs);
		} else {
			// Any other pending action is left to the owner's buildUi.
			owner.buildUi();
		}
	}

	@Override
	public void refreshUi() {
		window.addActor(overlay);
	}

	@Override
	public void clearUi() {
		window.removeActor(overlay);
	}
}
