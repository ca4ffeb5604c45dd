/*
 * Attaches per-seat views to a PaneStack. For every seat in the layout it resolves an item source,
 * lets each added ViewFactory build a ViewModel from it, adds that model's selected components to
 * the seat's pane, and registers the model with the registry as that seat's listener. begin() must
 * be called before build(), because build() writes into the PaneStack that begin() creates; rules
 * added after build() do not reach seats already built.
 */
package app.lobby;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;

import app.context.ComponentBuilder;
import app.records.SeatIndex;
import app.table.seats.SeatLayout;
import overlay.ItemRefSource;
import overlay.ItemResolver;
import overlay.ListView;
import overlay.PaneStack;
import overlay.ViewFactory;
import overlay.ViewModel;
import ui.seat.PlayerInfoView;

public class LayoutBuilder {

	private final ComponentBuilder begin;
	private final SeatLayout state;
	private final ItemResolver factory;
	private final PlayerListRegistry listener;
	/**
	 * Keeps rules in insertion order, which is the order they are applied to each seat.
	 */
	private final List rules;

	private PaneStack builder;

	public LayoutBuilder(ComponentBuilder begin, SeatLayout state,
		ItemResolver factory, PlayerListRegistry listener) {

		this.begin = begin;
		this.state = state;
		this.factory = factory;
		this.listener = listener;

		rules = new LinkedList<>();
	}

	public LayoutBuilder begin() {
		builder = new PaneStack(begin, state);
		return this;
	}

	public LayoutBuilder addRule(ViewFactory rule) {
		rules.add(rule);
		return this;
	}

	public ListView build() {
		// Seat i maps to SeatIndex.ofIndex(i); every entry in the layout's seats must be a
		// PlayerInfoView or the cast fails.
		for (int i = 0; i < state.seats.size(); i++) {
			PlayerInfoView view = (PlayerInfoView) state.seats.get(i);
			SeatIndex seat = SeatIndex.ofIndex(i);
			ItemRefSource source = factory.resolve(seat);
			for (Iterator it = rules.iterator(); it.hasNext();) {
				applyRule(view, seat, source, (ViewFactory) it.next());
			}
		}

		return builder;
	}

	private void applyRule(PlayerInfoView view, SeatIndex seat,
		ItemRefSource source, ViewFactory rule) {

		ViewModel model = rule.create(source, view);
		for (Iterator it = model.getSelected().iterator(); it.hasNext();) {
			// Each selected component is added with the model's count alongside it.
			builder.addToPane(seat, (JComponent) it.next(), model.getCount());
		}

		listener.addSeatListener(seat, model);
	}

}
