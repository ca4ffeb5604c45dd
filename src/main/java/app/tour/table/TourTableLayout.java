/*
 * Reads BaseWidget attributes from the element, then builds tableList as a DefaultShapeWidget and
 * tourInfo as a TourContentPane from the children of those names. Both are replaced on every call.
 */
package app.tour.table;

import app.tabs.keys.AttributeParser;
import app.tabs.keys.BaseWidget;
import app.tabs.keys.DefaultShapeWidget;
import app.tabs.keys.XmlElementReader;
import tour.TourContentPane;

import org.w3c.dom.Element;

public class TourTableLayout extends BaseWidget {

	public DefaultShapeWidget tableList;
	public TourContentPane tourInfo;

	@Override
	public void readAttributes(AttributeParser atp, Element element) {
		// Base attributes are read first, and the two children are read afterward, in field order.
		super.readAttributes(atp, element);
		XmlElementReader eh = new XmlElementReader(element);

		{
			Element el = eh.getChild("tableList");
			tableList = new DefaultShapeWidget();
			tableList.readAttributes(atp, el);
		}

		{
			Element el = eh.getChild("tourInfo");
			tourInfo = new TourContentPane();
			tourInfo.readAttributes(atp, el);
		}

	}
}
