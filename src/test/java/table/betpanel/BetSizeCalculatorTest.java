package table.betpanel;

import static org.junit.Assert.assertEquals;

import app.tabs.keys.PropertyMap;
import definitions.ConfigDefinitions;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

import org.junit.Before;
import org.junit.Test;

/**
 * The quick-bet amounts of the bet panel: pot fractions rounded to the bet step and kept
 * inside the allowed range.
 */
public class BetSizeCalculatorTest {

    private BetSizeCalculator calculator;

    @Before
    public void setUp() {
        ConfigDefinitions config = new ConfigDefinitions();
        config.constants = new PropertyMap();
        MessageProvider texts = new MessageProvider() {
            public String lookup(String key) { return key; }
            public boolean contains(String key) { return true; }
            public Message get(TranslationKey key) { return new Message(key.toString(), key.toString(), false); }
            public Message create(String key, String value) { return new Message(key, value, false); }
        };
        calculator = new BetSizeCalculator(config, texts);
    }

    @Test
    public void roundingThatCrossesABoundIsPulledBackOnlyWhenTheRawValueWasInside() {
        assertEquals(128, calculator.roundedAmount(127, 10, 0, 128));
        assertEquals(140, calculator.roundedAmount(137, 10, 0, 128));
        // 27 is inside [25, 500] but rounds down to 20, so it is pulled back to 25; 24 was already
        // below the minimum and stays at its rounded 20.
        assertEquals(25, calculator.roundedAmount(27, 20, 25, 500));
        assertEquals(20, calculator.roundedAmount(24, 10, 25, 500));
    }

    @Test
    public void potOptionsAreQuarterHalfThreeQuartersAndFullPot() {
        // Pot 100 and call 20 give a base of 120: 50, 80, 110 and 140.
        BetOptionsBuilder options = calculator.buildPotOptions(100, 20, 0, 10, 20, 1000);
        assertEquals(Integer.valueOf(50), options.values.get(0));
        assertEquals(Integer.valueOf(80), options.values.get(1));
        assertEquals(Integer.valueOf(110), options.values.get(2));
        assertEquals(Integer.valueOf(140), options.values.get(3));
    }

    @Test
    public void aFullPotAboveTheMaximumBecomesAllInAndSmallerAmountsOutOfRangeAreMarked() {
        // Base 120 with a maximum of 100: the quarter (50) and half (80) stay, 3/4 (110) is out of
        // range, and the full pot (140) turns into the all-in entry.
        BetOptionsBuilder options = calculator.buildPotOptions(100, 20, 0, 10, 20, 100);
        assertEquals(Integer.valueOf(50), options.values.get(0));
        assertEquals(Integer.valueOf(80), options.values.get(1));
        assertEquals(Integer.valueOf(Integer.MIN_VALUE), options.values.get(2));
        assertEquals(Integer.valueOf(Integer.MAX_VALUE), options.values.get(3));
        assertEquals(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_ALLIN.toString(), options.labels.get(3));
    }
}
