package app.screens2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.c_2;

import d2.l_2;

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

/**
 * Lists 15 tournament save slots. Each slot's data lives in prefs under a key name followed by the
 * slot index, and a null "teamSelected" marks the slot as empty. The action button reads SAVE when
 * the parent is a TournamentScreen and LOAD otherwise.
 */
public class SaveLoadDialog extends BasePanel {
	private final MenuScreen owner;
	private final GameScreen context;
	private final NoDataPanel[] slots;
	private String tournamentPrefix;
	private final b_2 window;
	public int selectedSlot = 0;
	/**
	 * Only ever set to true here, so a load starts at most one transition per dialog, even on
	 * repeated taps.
	 */
	private boolean navigating = false;

	public SaveLoadDialog(BasePanel parent, final MenuScreen owner) {
		this.owner = owner;
		this.context = (GameScreen)y0.i_2.app.x();
		loadState(context.prefs);
		soundPlayer = new c2.a_2(context.atlas.h("Black-Rectangle"));
		Window.WindowStyle windowStyle = new Window.WindowStyle();
		windowStyle.background = new l_2(context.atlas.h("loadSaveWindow"));
		windowStyle.titleFont = context.largeFont;
		window = new b_2("", windowStyle);
		
		final c_2 winTable = new c_2();
		window.U0(winTable);
		winTable.n1().v1();
		winTable.S0(true);

		ImageButton.ImageButtonStyle style7 = new ImageButton.ImageButtonStyle();
		style7.down = new l_2(context.atlas.h("deleteBtn"));
		style7.up = new l_2(context.atlas.h("deleteBtn"));
		final ImageButton delete = new ImageButton(style7);
		winTable.U0(delete).p(-47).s(3).q(-160);
		
		winTable.s1();
		c_2 gamesTable = new c_2();
		ScrollPane.ScrollPaneStyle style = new ScrollPane.ScrollPaneStyle();
		style.vScrollKnob = new d2.i_2(new com.badlogic.gdx.graphics.g2d.c_2(context.atlas.h("scrollBarre")));
		ScrollPane scrollPane = new ScrollPane(gamesTable, style);
		scrollPane.p1(true);
		scrollPane.k1(false, false);
		scrollPane.q1(true, false);
		scrollPane.k0(350, 295);

		winTable.U0(scrollPane).z(350).k(295).d(2).b().s(100).r(8);
		
		winTable.s1();

		String strShow = "LOAD";
		if (parent instanceof TournamentScreen) {
			strShow = "SAVE";
		}
		final ItemButton show = new ItemButton(strShow, context.subtitleFont, Color.WHITE, "item");
		final ItemButton cancel = new ItemButton("CANCEL", context.subtitleFont, Color.WHITE, "item");
		winTable.U0(cancel).r(50).s(12);
		winTable.U0(show).s(12);

		slots = new NoDataPanel[15];
		for (int i = 0; i < slots.length; i++) {
			slots[i] = new NoDataPanel(context);
			gamesTable.U0(slots[i]);
			gamesTable.s1().s(5);
			final int slot = i;
			slots[i].q(new a2.d_2() {
				@Override
				public boolean a(a2.c_2 event) {
					// Reacts to touch-down only. It highlights the tapped slot, resets all the
					// others and makes it selectedSlot.
					if (event.toString().equals("touchDown")) {
						slots[slot].t1(new l_2(context.atlas.h("itemSavedTable2")));
						selectedSlot = slot;

						for (int i = 0; i < slots.length; i++) {
							if (i != slot) {
								slots[i].t1(new l_2(context.atlas.h("itemSavedTable")));
							}
						}
					}
					return false;
				}
			});

			// setTournament overwrites the shared tournamentPrefix for each slot, so each label
			// uses its own slot's tournament. After the loop the field holds slot 14's prefix.
			Team team = context.prefs.getObject("teamSelected" + i);
			String tourSelected = context.prefs.getString("tourSelected" + i);
			setTournament(tourSelected);
			
			if (team != null) {
				slots[i].r1();
				slots[i].n1();
				
				c2.a_2 teamIcon = new c2.a_2(context.atlas.h(team.code + "Icon"));
				slots[i].T0().z(5).k(45);
				slots[i].U0(teamIcon);
				slots[i].T0().z(5).k(45);
				Label.LabelStyle style6 = new Label.LabelStyle(context.tinyFont, new Color(1.0470588F, 1.0F, 0.5411765F, 1.0F));
				// Slot index 2 with tournament "African_Cup" and team "Reds" gives "CAF 3 - REDS".
				// Locale.ROOT keeps upper-casing independent of the device locale.
				Label label6 = new Label(tournamentPrefix + " " + (i + 1) + " - " + team.name.toUpperCase(Locale.ROOT), style6);
				label6.B0(8);
				
				slots[i].U0(label6).z(130).k(45);
				slots[i].U0(new Label("   ", new Label.LabelStyle(context.tinyFont, new Color(1.0470588F, 1.0F, 0.5411765F, 1.0F))))
					.z(60).k(45);

				Date date = context.prefs.getDate("prefDate" + i);
				
				if (date != null) {
					DateFormat dateVar = new SimpleDateFormat("dd/MM/yyyy");
					DateFormat timeVar = new SimpleDateFormat("HH:mm:ss");
					c_2 savedTable = new c_2();
					
					savedTable.U0(new Label(dateVar.format(date),
						new Label.LabelStyle(context.tinyFont, new Color(1.0470588F, 1.0F, 0.5411765F, 1.0F))));
					savedTable.s1();
					savedTable.U0(new Label(timeVar.format(date),
						new Label.LabelStyle(context.tinyFont, new Color(1.0470588F, 1.0F, 0.5411765F, 1.0F))));
					slots[i].U0(savedTable).k(45).r(-10);
					slots[i].U0(
						new Label("   ", new Label.LabelStyle(context.tinyFont, new Color(1.0470588F, 1.0F, 0.5411765F, 1.0F))))
							.z(22).k(45);
				}
			}
		}
		// Slot 0 starts highlighted, matching the initial selectedSlot.
		slots[selectedSlot].t1(new l_2(context.atlas.h("itemSavedTable2")));

		show.addClickListener(new a2.g_2() {
			@Override
			public boolean i(a2.f_2 event, float x, float y, int pointer, int button) {

				Team selectedTeam = context.prefs.getObject("teamSelected" + selectedSlot);
				// Saving over an occupied slot asks for confirmation first; an empty slot is saved
				// and the screen is left at once.
				if (parent instanceof TournamentScreen) {
					boolean selected = selectedTeam == null;
					TournamentScreen tournament = (TournamentScreen)parent;
					if (!selected) {

						refreshUi();
						confirmOverwrite(tournament);

					} else {
						tournament.applySettings(context.prefs);
						context.f(new FadeTransitionScreen(tournament, new TournamentScreen2(context)));
					}

				} else {
					// Loading ignores empty slots. The chosen slot is stored under "Tour" before
					// the transition.
					if (selectedTeam != null && !navigating) {
						navigating = true;
						context.ads.showInterstitial();
						if (context.prefs.getBoolean("sound.enabled", true)) {
							context.assets.t("nextButton.wav", c1.b_2.class).d();
						}
						context.prefs.putInt("Tour", selectedSlot);
						context.f(new FadeTransitionScreen(context.e(), new TournamentScreen2(context)));
					}
				}

				return false;
			}
		});

		delete.q(new a2.d_2() {
			@Override
			public boolean a(a2.c_2 event) {
				if (event.toString().equals("touchDown")) {
					// Deleting an empty slot does nothing.
					if (context.prefs.getObject("teamSelected" + selectedSlot) != null) {
						refreshUi();
						confirmDelete(parent);
					}
				}
				return false;
			}
		});

		cancel.addClickListener(new a2.g_2() {
			@Override
			public boolean i(a2.f_2 event, float x, float y, int pointer, int button) {
				if (context.prefs.getBoolean("sound.enabled", true)) {
					context.assets.t("backButton.wav", c1.b_2.class).d();
				}
				// The parent's clearUi runs before this window closes.
				parent.clearUi();
				close();
				return super.i(event, x, y, pointer, button);
			}
		});
	}
	/**
	 * Resets every per-slot key for selectedSlot. A new per-slot key must be added here as well,
	 * or a deleted slot keeps it. "teams" is cleared both as an object array and as a matrix.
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
	 * Maps a stored tournament name to its label prefix. Both American cups share "CONMEBOL", and
	 * any unknown or empty name falls back to "WC". A null name throws NullPointerException from
	 * the string switch.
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
		parent.frameIndex = 5;
		// buildUi tests owner.frameIndex, so the owner must carry the 5 too, not just the parent.
		frameIndex = 5;
		owner.frameIndex = 5;
		new MessageDialog("DELETE", "Are you sure that\nyou want to delete it?", false, this).addListener(parent.screen);
	}
	private void confirmOverwrite(final BasePanel parent) {
		// Only the parent is marked here; owner.frameIndex is left as it was.
		parent.frameIndex = 4;
		new MessageDialog("OVERWRITE", "Are you sure that\nyou want overwrite it?", false, this).addListener(parent.screen);
	}
	public void addWindowListener(a2.h_2 listener) {
		window.G1(listener);
	}

	public void close() {
		window.m();

	}

	@Override
	public void buildUi() {
		// Delete confirmed: clear the selected slot
		if (owner.frameIndex == 5) {
			// Turns the slot back into the NO DATA placeholder before its prefs are wiped. The
			// slot stays selected.
			slots[selectedSlot].r1();
			Label label = new Label("---- NO DATA ----", new Label.LabelStyle(context.tinyFont, Color.WHITE));
			label.B0(1);
			slots[selectedSlot].U0(label).z(330).k(45);
			clearSlotPreferences(context.prefs);
		} else {
			owner.buildUi();
		}
	}

	@Override
	public void refreshUi() {
		window.v0(soundPlayer);
	}

	@Override
	public void clearUi() {
		window.H0(soundPlayer);
	}
}
