/*
 * Presents an applet as an AppFrame so frame-style callers can drive it. The root pane, layered
 * pane, visibility, height, width and insets are read from or passed to the Swing applet. Focus
 * requests and hide go through a focus helper that receives the applet references. Operations with
 * no applet meaning have empty bodies, and the matching getters return fixed answers: scale 1,
 * location at the origin, expanded, not resizable and not enabled.
 */
package app.frame;

import focus.AppletFocusHelper;
import focus.FocusStrategyFactory;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.WindowListener;

import javax.swing.JApplet;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;

public class AppletWindow implements AppFrame
	{
	private Applet applet;
	private JApplet swingApplet;
	/**
	 * Chosen once per window by the factory; requestFocus and hide both route through it.
	 */
	private final AppletFocusHelper helper = FocusStrategyFactory.createAppletHelper();
	
	public AppletWindow(Applet applet, JApplet swingApplet)
	{
		this.applet = applet;
		this.swingApplet = swingApplet;
	}
	
	public void addWindowListener(WindowListener listener)
	{
	}
	
	public void removeWindowListener(WindowListener listener)
	{
	}
	
	public JRootPane getRootPane()
	{
		return this.swingApplet.getRootPane();
	}

	public JLayeredPane getLayeredPane()
	{
		return this.swingApplet.getLayeredPane();
	}

	public void requestFocus()
	{
		this.helper.focusApplet(this.swingApplet, this.applet);
	}
	
	public void dispose()
	{
	}
	
	/**
	 * The applet is not hidden here; the helper is asked to refocus the top window instead.
	 */
	public void hide()
	{
	   this.helper.refocusTopWindow(this.applet);
	}
	
	public void setResizable(boolean resizeable)
	{
	}
	
	public void pack()
	{
	}
	
	public void setVisible(boolean visible)
	{
		swingApplet.setVisible(visible);
	}

	public boolean isEnabled()
	{
		return false;
	}

	public Image getIcon()
	{
		return null;
	}

	public void setIcon(Image image)
	{
	}

	public void setTitle(String title)
	{
	}

	public void addScaleListener(ScaleListener listener)
	{
	}

	public void setExpanded(boolean expanded)
	{
	}

	public boolean isExpanded()
	{
		return true;
	}

	public void setLocationRelativeTo(Component component)
	{
	}
	
	public boolean isResizable()
	{
		return false;
	}
	
	public void setScale(double scale)
	{
	}

	public double getScale()
	{
		return 1d;
	}

	public void setSize2(Dimension size)
	{
	}

	public void setLocation(Point point)
	{
	}
	
	public Point getLocation()
	{
		return new Point(0,0);
	}

	public void setHeight(int height)
	{
	}

	public int getHeight()
	{
		return this.swingApplet.getHeight(); 
	}

	/**
	 * The height argument is not used; the applet's current width is returned as is.
	 */
	public int widthForHeight(int height)
	{
		return this.swingApplet.getWidth();
	}

	public int scaleFor(int availableHeight)
	{
		return 0;
	}

	public Insets getInsets()
	{
		return swingApplet.getInsets();
	}
	
	}
