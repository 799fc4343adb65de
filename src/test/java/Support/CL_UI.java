package Support;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import static org.junit.jupiter.api.Assertions.fail;

/**
 * Test support: answers the program's dialogs as a user would
 */
public class CL_UI
{
	/**
	 * Counts the program's exits refused by trapExit. Nothing resets it, so a test compares the
	 * count before and after.
	 */
	private static final AtomicInteger m_exits = new AtomicInteger();

	/** Waits for a showing window holding a button with this text and clicks it (later, on the EDT: a modal dialog it opens does not block) */
	public static void click(String _sText)
	{
		AtomicReference<AbstractButton> button = new AtomicReference<>();
		// The search runs on the EDT because Swing components are read there. Polling stays on the
		// calling thread, which leaves the EDT free to show the dialog.
		waitFor(() -> { button.set(onEdt(() -> find(_sText))); return button.get() != null; }, "a button " + _sText);
		SwingUtilities.invokeLater(() -> button.get().doClick());
	}

	/** Waits for a showing dialog with texts and returns the newest one's texts, one a line */
	public static String dialogText()
	{
		AtomicReference<String> text = new AtomicReference<>();
		// Null means no showing dialog has any text yet, so the wait goes on.
		waitFor(() -> { text.set(onEdt(CL_UI::texts)); return text.get() != null; }, "a dialog");
		return text.get();
	}

	/**
	 * Runs on a new thread, so a call that shows a modal dialog and waits for it can be answered
	 * by click from the test thread.
	 */
	public static void runLater(Runnable _r)
	{
		new Thread(_r).start();
	}

	public static <T> T onEdt(Callable<T> _c)
	{
		AtomicReference<T> result = new AtomicReference<>();
		try
		{
			// invokeAndWait throws an Error when called on the EDT itself. A failure in _c arrives
			// wrapped twice, once here and once more below.
			SwingUtilities.invokeAndWait(() -> { try { result.set(_c.call()); } catch (Exception e) { throw new RuntimeException(e); } });
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		return result.get();
	}

	public static void waitFor(BooleanSupplier _condition, String _sWhat)
	{
		// Gives up after 20 seconds, checking every 100 ms. fail throws, which ends the loop, and
		// an interrupt is swallowed so polling goes on.
		for (long end = System.currentTimeMillis() + 20000; !_condition.getAsBoolean(); )
		{
			if (System.currentTimeMillis() > end) fail("waited in vain for " + _sWhat);
			try { Thread.sleep(100); } catch (InterruptedException e) { }
		}
	}

	/** Turns the program's System.exit (not the test runner's) into a SecurityException, counted by exits() */
	@SuppressWarnings("removal")
	public static void trapExit()
	{
		// Recent JDKs throw UnsupportedOperationException here unless java.security.manager=allow
		// is set.
		System.setSecurityManager(new SecurityManager()
		{
			public void checkExit(int _status)
			{
				// Exits from Surefire pass through. Every other exit is counted and refused.
				for (StackTraceElement e : new Throwable().getStackTrace())
					if (e.getClassName().startsWith("org.apache.maven.surefire")) return;  // the test runner's own exit
				m_exits.incrementAndGet();
				throw new SecurityException("exit " + _status);
			}

			// Left empty so that every other permission is granted and only exits are checked.
			public void checkPermission(Permission _p)
			{
			}
		});
	}

	public static int exits()
	{
		return m_exits.get();
	}

	/** The first showing component of this type in a showing window, or null (call on the EDT) */
	public static <T> T find(Class<T> _type)
	{
		for (Component c : showing())
			if (_type.isInstance(c)) return _type.cast(c);
		return null;
	}

	private static AbstractButton find(String _sText)
	{
		for (Component c : showing())
			if (c instanceof AbstractButton && _sText.equals(((AbstractButton) c).getText())) return (AbstractButton) c;
		return null;
	}

	private static List<Component> showing()
	{
		List<Component> list = new ArrayList<>();
		// Windows that are hidden or disposed are skipped. Each component is checked too, since
		// one inside a showing window can itself be hidden.
		for (Window w : Window.getWindows())
			if (w.isShowing())
				for (Component c : all(w))
					if (c.isShowing()) list.add(c);
		return list;
	}

	private static String texts()
	{
		Window[] windows = Window.getWindows();
		// Scans from the end of the array and returns the first showing dialog that yields any
		// text.
		for (int i = windows.length - 1; i >= 0; i--)
			if (windows[i] instanceof JDialog && windows[i].isShowing())
			{
				Window w = windows[i];
				StringBuilder sb = new StringBuilder();
				for (Component c : all(w))
				{
					// Labels with null text are skipped. A text component is added even when it is
					// empty, so such a dialog still counts as having text.
					if (c instanceof JLabel && ((JLabel) c).getText() != null) sb.append(((JLabel) c).getText()).append("\n");
					if (c instanceof JTextComponent) sb.append(((JTextComponent) c).getText()).append("\n");
				}
				if (sb.length() > 0) return sb.toString();
			}
		return null;
	}

	private static List<Component> all(Container _c)
	{
		List<Component> list = new ArrayList<>();
		for (Component c : _c.getComponents())
		{
			list.add(c);
			// Depth-first, with each parent ahead of its children.
			if (c instanceof Container) list.addAll(all((Container) c));
		}
		return list;
	}
}
