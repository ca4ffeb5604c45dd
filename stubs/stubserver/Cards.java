/*
 * Stand-in for the game server's dealer (no server is available): a shuffled deck, the client's
 * card byte (app/convert/CardConverter: rank index * 4 + suit, rank index 0 = ace, 1 = two ..
 * 12 = king; suit 0 hearts, 1 clubs, 2 diamonds, 3 spades) and a best-five-of-seven hold'em
 * and stud hand evaluator whose scores compare as plain longs.
 */
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

final class Cards {

	/** Card = rank 2..14 (14 = ace) * 4 + suit 0..3, internal form. */
	static int card(int rank, int suit) {
		return rank * 4 + suit;
	}

	static int rank(int card) {
		return card / 4;
	}

	static int suit(int card) {
		return card % 4;
	}

	/** The client's card byte. */
	static int wire(int card) {
		int r = rank(card);
		return (r == 14 ? 0 : r - 1) * 4 + suit(card);
	}

	static String text(int card) {
		return "??23456789TJQKA".charAt(rank(card)) + "" + "hcds".charAt(suit(card));
	}

	static final class Deck {
		private final List cards = new ArrayList();

		Deck(Random random) {
			for (int r = 2; r <= 14; r++) {
				for (int s = 0; s < 4; s++) {
					cards.add(Integer.valueOf(card(r, s)));
				}
			}
			Collections.shuffle(cards, random);
		}

		int next() {
			return ((Integer) cards.remove(cards.size() - 1)).intValue();
		}
	}

	static Random newRandom() {
		return new SecureRandom();
	}

	/** Best five of the given cards (5..7); a higher score is a better hand. */
	static long best(int[] cards) {
		return five(bestFive(cards));
	}

	/** The five of the given cards (5..7) that make the best hand (the shown hand's high cards). */
	static int[] bestFive(int[] cards) {
		int[] best = null;
		int n = cards.length;
		int[] five = new int[5];
		for (int a = 0; a < n; a++) {
			for (int b = a + 1; b < n; b++) {
				for (int c = b + 1; c < n; c++) {
					for (int d = c + 1; d < n; d++) {
						for (int e = d + 1; e < n; e++) {
							five[0] = cards[a];
							five[1] = cards[b];
							five[2] = cards[c];
							five[3] = cards[d];
							five[4] = cards[e];
							if (best == null || five(five) > five(best)) {
								best = five.clone();
							}
						}
					}
				}
			}
		}
		return best;
	}

	static final String[] CATEGORY = {"high card", "pair", "two pair", "three of a kind", "straight", "flush",
			"full house", "four of a kind", "straight flush"};

	static String category(long score) {
		return CATEGORY[(int) (score >> 20)];
	}

	/**
	 * The client's hand evaluation of a score (poker/protocol/HandEval, app/action/HandActionSync):
	 * category (9 royal flush), the main rank and the second rank (two pair, full house; 13 none)
	 * as client rank indexes, suit 4 (none).
	 */
	static int[] eval(long score) {
		int category = (int) (score >> 20);
		int first = (int) (category == 4 || category == 8 ? score & 15 : score >> 16 & 15);
		int second = category == 2 || category == 6 ? (int) (score >> 12 & 15) : 0;
		return new int[] {category == 8 && first == 14 ? 9 : category, first == 14 ? 0 : first - 1,
				second == 0 ? 13 : second == 14 ? 0 : second - 1, 4};
	}

	/**
	 * Category * 2^20 + up to five rank nibbles ordered by importance. Fewer than five cards (stud's
	 * up cards) score by their pairs and high cards only.
	 */
	static long five(int[] c) {
		int[] count = new int[15];
		boolean flush = c.length == 5;
		for (int i = 0; i < c.length; i++) {
			count[rank(c[i])]++;
			if (suit(c[i]) != suit(c[0])) {
				flush = false;
			}
		}
		int straightHigh = 0;
		for (int high = 14; high >= 5; high--) {
			boolean run = true;
			for (int k = 0; k < 5; k++) {
				int r = high - k;
				if (count[r == 1 ? 14 : r] != 1) {
					run = false;
					break;
				}
			}
			if (run) {
				straightHigh = high;
				break;
			}
		}
		// ranks ordered by (count, rank) descending
		List order = new ArrayList();
		for (int times = 4; times >= 1; times--) {
			for (int r = 14; r >= 2; r--) {
				if (count[r] == times) {
					order.add(Integer.valueOf(r));
				}
			}
		}
		long kickers = 0;
		for (int i = 0; i < order.size(); i++) {
			kickers = kickers * 16 + ((Integer) order.get(i)).intValue();
		}
		for (int i = order.size(); i < 5; i++) {
			kickers *= 16;
		}
		int top = count[((Integer) order.get(0)).intValue()];
		int second = order.size() > 1 ? count[((Integer) order.get(1)).intValue()] : 0;
		int category;
		if (straightHigh > 0 && flush) {
			category = 8;
			kickers = straightHigh;
		} else if (top == 4) {
			category = 7;
		} else if (top == 3 && second == 2) {
			category = 6;
		} else if (flush) {
			category = 5;
		} else if (straightHigh > 0) {
			category = 4;
			kickers = straightHigh;
		} else if (top == 3) {
			category = 3;
		} else if (top == 2 && second == 2) {
			category = 2;
		} else if (top == 2) {
			category = 1;
		} else {
			category = 0;
		}
		return ((long) category << 20) + kickers;
	}
}
