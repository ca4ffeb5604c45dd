/*
 * Swing component that draws a stack of chip images with an amount label beneath it, both placed
 * by hand because the layout manager is null. setAmount rebuilds the stack from sourcePositions.
 * When a destination provider exists, setAmount also pairs each chip with its destination image,
 * so animateTo can move the chips along straight lines. setProgress separately sets how strongly
 * the stack renders.
 */
package app.chips;

import app.animation.PointInterpolator;
import app.animation.PointLerp;
import app.context.ComponentBuilder;
import app.gfx.CompositeElement;
import app.gfx.ImageElement;
import app.gfx.Node2;
import app.gfx.Point2;
import app.i18n.Credits;
import app.i18n.CreditsFormatter;
import app.tabs.buttons.ScalableImageView;
import app.ui.chips.ChipsView;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * A view for one or more chips
 */
public class ChipView extends JComponent
{
	private ChipsView tableInfo;
	private JLabel label;
	private ScalableImageView chipStack;
	/**
	 * sourcePositions gives the resting chip layout for an amount; destination is optional and
	 * gives the end layout used for animation.
	 */
	private ChipTargetProvider sourcePositions;
	private ChipTargetProvider destination = null;
	private PointInterpolator[] chipAnimations;
	private ImageElement[] chips;

	public ChipView(
			ChipsView tableInfo,
			ChipTargetProvider sourcePositions,
			ChipTargetProvider destination,
			ComponentBuilder builder)
	{
		setLayout(null);
		setDoubleBuffered(true);
		setOpaque(false);

		this.tableInfo = tableInfo;
		this.sourcePositions = sourcePositions;
		this.destination = destination;

		initComponents(tableInfo, builder);
	}

	private void initComponents(ChipsView tableInfo, ComponentBuilder builder)
	{
		chipStack = new ScalableImageView();
		add(chipStack);

		label = builder.createBoxLabel(tableInfo.amount);
		add(label);
		// Z-order 0 keeps the label painted above the chip stack.
		setComponentZOrder(label, 0);
		layoutLabel();
	}

	public void setProgress(float progress)
	{
		chipStack.setRenderStrength(progress);
	}

	/**
	 * Hides the amount label.
	 */
	public void hideLabel()
	{
		label.setVisible(false);
	}

	/**
	 * Shows the amount label.
	 */
	public void showLabel()
	{
		label.setVisible(true);
	}

	/**
	 * This also replaces chips and, when a destination exists, chipAnimations, so animateTo always
	 * works from the last amount set.
	 */
	public void setAmount(Credits amount)
	{
		String text = amount.formatWith(CreditsFormatter.TRUNCATED_ABBREVIATED);
		label.setText(text);

		CompositeElement chips = loadChips(amount);
		chipStack.setModel(chips);
		layoutStack();
	}

	public void setScale(double scale)
	{
		chipStack.setScale(scale);
		layoutLabel();
		layoutStack();
	}

	/**
	 * Any change of bounds re-centres the stack and moves the label back to the bottom edge.
	 */
	@Override
	public void setBounds(int x, int y, int w, int h)
	{
		super.setBounds(x, y, w, h);
		layoutStack();
		layoutLabel();
	}

	@Override
	public void setBounds(Rectangle bounds)
	{
		setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
	}

	/**
	 * Builds a new composite from the interpolated positions on each call, replacing the model set
	 * by setAmount; chips and chipAnimations must have equal length.
	 */
	private void applyProgress(float progress)
	{
		int n = chips.length;
		Node2[] nodes = new Node2[n];
		for (int i = 0; i < n; i++) {
			Point p = (Point) chipAnimations[i].interpolate(progress);
			Point2 position = new Point2(p);
			nodes[i] = chips[i].withPosition(position);
		}

		CompositeElement composite = new CompositeElement(nodes);
		chipStack.setModel(composite);
	}

	private void prepareAnimations(Credits amount)
	{
		int n = chips.length;

		ImageElement[] endChips = destination.getTargets(amount);
		// The count check only runs when assertions are enabled.
		assert n == endChips.length
				: "Number of chips in source and destination must be equal, "
						+ n + "!=" + endChips.length;

		chipAnimations = new PointInterpolator[n];
		for (int i = 0; i < n; i++) {
			Node2 start = chips[i];
			Node2 end = endChips[i];
			PointLerp lerp = new PointLerp(
					start.getPosition().toPoint(),
					end.getPosition().toPoint());
			chipAnimations[i] = lerp;
		}
	}


	/**
	 * Does nothing until setAmount has run with a destination provider present.
	 */
	public void animateTo(float progress)
	{
		if (chips != null && destination != null) {
			applyProgress(progress);
			layoutStack();
		}
	}

	/**
	 * Centres the stack horizontally and places it above the label area; for example, width 80,
	 * height 100, a 30 by 40 stack and a label at y 10 with height 20 give x 25 and y 100 - (30 +
	 * 40) = 30.
	 */
	private void layoutStack()
	{
		int startY = tableInfo.amount.position.y + tableInfo.amount.size.height;

		Dimension size = getSize();
		Dimension chipStackSize = chipStack.getSize();
		int x = ((size.width / 2) - (chipStackSize.width / 2));
		int y = (size.height - (startY + chipStackSize.height));
		chipStack.setLocation(x, y);
	}

	/**
	 * Pins the label at x 0 against the bottom edge, using the configured label size; a height of
	 * 100 and a label height of 20 give y 80.
	 */
	private void layoutLabel()
	{
		Rectangle bounds = getBounds();
		int y = tableInfo.amount.size.height;
		Point p = new Point(0, bounds.height - y);

		Dimension d = tableInfo.amount.size;

		Rectangle labelBounds = new Rectangle(p, d);
		label.setBounds(labelBounds);
	}

	private CompositeElement loadChips(Credits amount)
	{
		CompositeElement chips = new CompositeElement();
		this.chips = sourcePositions.getTargets(amount);
		for (ImageElement chip : this.chips) {
			chips.add(chip);
		}

		if (destination != null) {
			prepareAnimations(amount);
		}
		return chips;
	}
}
