/*
 * Parses semicolon-separated segments, each made of four comma-separated fields, into TourTicket
 * objects at construction.
 */
package app.payment2;

import messaging.BaseEvent;
import app.lobby3.TourTicket;
import java.util.StringTokenizer;

/**
 * Parses a list of segments separated by semicolons.
 */
public class SegmentList extends BaseEvent {
    private TourTicket[] segments;

    /**
     * Parses the segments from the given data.
     *
     * @param data the message data payload
     */
    public SegmentList(String data) {
        segments = parseSegments(data);
    }

    public TourTicket[] getSegments() {
        return segments;
    }

    private TourTicket[] parseSegments(final String segments) {
        final String s = segments.trim();

        if (segments.length() == 0) {
            return new TourTicket[0];
        }

        final StringTokenizer st = new StringTokenizer(s, ";");
        // The array size is the segment count, so "1,A,B,2;3,C,D,4" gives two tickets;
        // whitespace-only input gives zero tokens and an empty array.
        TourTicket[] result = new TourTicket[st.countTokens()];
        int i = 0;

        while (st.hasMoreTokens()) {
            final String segment = st.nextToken().trim();
            final StringTokenizer sst = new StringTokenizer(segment, ",");
            // The fields come in the order usages, iso, code, stars. Fewer than four fields makes
            // nextToken throw, and a non-number makes parseInt throw, so one bad segment fails the
            // whole constructor. Extra fields are ignored.
            final int usages = Integer.parseInt(sst.nextToken());
            final String iso = sst.nextToken();
            final String code = sst.nextToken();
            final int stars = Integer.parseInt(sst.nextToken());

            result[i] = new TourTicket(usages, iso, code, stars);

            i++;
        }

        return result;
    }
}
