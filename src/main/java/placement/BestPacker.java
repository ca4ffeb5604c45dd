/*
 * Tries each list that CombinationSequenceFactory yields from the items sorted top-left first,
 * packing each with GreedyPacker and scoring it by item count, then by the Accumulator total under
 * Euclidean distance. The list that fits the most items wins, and a smaller total breaks ties. The
 * final pack of the winning list gives the count returned.
 */
package placement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import combinatorics.CombinationSequence;
import combinatorics.CombinationSequenceFactory;
import geometry.Margins;
import geometry.Sizes;
import layout.Accumulator;
import layout.DistanceMetric;

public class BestPacker
	implements PackingStrategy
{
	public int pack(List items, Sizes size, Margins margins)
	{
		int		bestCount = 0;
		// With bestCount 0, any list that fits at least one item is taken; a later list replaces
		// it only by fitting more, or as many with a smaller total.
		int		bestTotal = -1;
		// If no candidate beats the starting values, this sorted copy is what gets packed at the
		// end.
		List	bestList = new ArrayList(items);
		Collections.sort(bestList, new TopLeftComparator());
		DistanceMetric		metric = new EuclideanDistance();
		
		CombinationSequence	sequence =
			new CombinationSequenceFactory().create(bestList);
		
		for (int i = 0, n = sequence.count(); i < n; ++i)
		{
			List		nextList = sequence.get(i);
			Accumulator	accumulator = new Accumulator(metric, nextList);
			int			count =
				new GreedyPacker().pack(accumulator.getItems(), size, margins);
			int			total = accumulator.getTotal();
			
			if (count > bestCount || (count == bestCount && total < bestTotal))
			{
				bestList = nextList;
				bestTotal = total;
				bestCount = count;
			}
		}

		return new GreedyPacker().pack(bestList, size, margins);
	}
	
}
