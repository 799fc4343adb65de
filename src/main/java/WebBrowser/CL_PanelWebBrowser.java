/*
 * Embeds a JavaFX web engine in a Swing panel and ties its page loads to the controller. Engine
 * calls run on the JavaFX thread through Platform.runLater, and menu and status updates are sent
 * to the Swing thread. A successful load hands the page's HTML to the controller's
 * whenLoadingIsSuccess on a new thread. A failed or cancelled load sets phase 4, which the details
 * extraction waits for. Tasks queued with runLater run in order, so those queued after the
 * constructor find m_engine already set by createWebView.
 */
package WebBrowser;

import Application.CL_Application;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import java.awt.BorderLayout;
import java.util.concurrent.FutureTask;

import javafx.application.Platform;
import javafx.concurrent.Worker;
import javafx.embed.swing.JFXPanel;
import javafx.scene.Scene;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebHistory;
import javafx.scene.web.WebView;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class CL_PanelWebBrowser extends JPanel implements CL_Constants
{
	private static final long serialVersionUID = 1L;
	
	private JFXPanel  m_pnlFX   = null;
	private WebEngine m_engine  = null;
	
	/**
	 * Constructor : a JavaFX WebView inside a Swing panel
	 */
	public CL_PanelWebBrowser()
	{
		this.setLayout(new BorderLayout());
		
		this.m_pnlFX = new JFXPanel();     // Starts JavaFX
		this.add(this.m_pnlFX, BorderLayout.CENTER);
		
		Platform.setImplicitExit(false);   // JavaFX lives until the main window is closed
		Platform.runLater(this::createWebView);
	}
	
	/* ================================================================================ */
	/**
	 * Creates the WebView and listens to the loading of its pages (JavaFX thread)
	 */
	private void createWebView()
	{
		final WebView view = new WebView();
		this.m_engine = view.getEngine();
		this.m_engine.setUserAgent(USER_AGENT);
		
		this.m_engine.getLoadWorker().stateProperty().addListener((_obs, _old, _state) ->
		{
			// Read on each state change, so both messages show the address of the page being
			// loaded.
			final String sURL = this.m_engine.getLocation();
			
			if(_state == Worker.State.RUNNING)
			{
				SwingUtilities.invokeLater(() ->
				{
					CL_Application.m_controller.setMenusEnabled(false,false);
					CL_Application.m_controller.getStatusBar().setMessage(CL_Translations.translateByID(61,CL_Application.m_sLang)+" : "+sURL);
				});
			}
			else if(_state == Worker.State.SUCCEEDED)
			{
				// The HTML is read here, on the JavaFX thread, where the engine must be used.
				final String sContent = this.getHTML();
				
				// On the Swing thread, after the menus were disabled (its events keep their order)
				SwingUtilities.invokeLater(() ->
				{
					CL_Application.m_controller.getStatusBar().setMessage(CL_Translations.translateByID(62,CL_Application.m_sLang)+" : "+sURL);
					// A separate thread keeps the controller's extraction off the Swing thread.
					new Thread(() -> CL_Application.m_controller.whenLoadingIsSuccess(sContent)).start();
				});
			}
			else if(_state == Worker.State.FAILED || _state == Worker.State.CANCELLED)
			{
				// Phase 4 ends the wait loop of the details extraction, so one failed page doesn't
				// stall it; unlike the success case, this is called directly from the JavaFX
				// thread.
				CL_Application.m_controller.setPhase(4);
				SwingUtilities.invokeLater(() -> CL_Application.m_controller.setMenusEnabled(true,false));
			}
		});
		
		// The scene is attached after the listener is in place, so the first load is reported too.
		this.m_pnlFX.setScene(new Scene(view));
	}
	
	/* ================================================================================ */
	private String getHTML()
	{
		// Returns the page's current DOM as markup, including changes made by scripts, rather than
		// the bytes downloaded.
		return (String)this.m_engine.executeScript("document.documentElement.outerHTML");
	}
	
	/* ================================================================================ */
	public void setURL(final String _sURL)
	{
		Platform.runLater(() -> this.m_engine.load(_sURL));
	}
	
	/* ================================================================================ */
	public void reloadPage()
	{
		Platform.runLater(() -> this.m_engine.reload());
	}
	
	/* ================================================================================ */
	public void stopLoading()
	{
		Platform.runLater(() -> this.m_engine.getLoadWorker().cancel());
	}
	
	/* ================================================================================ */
	public void navigateBack()
	{
		Platform.runLater(() ->
		{
			final WebHistory history = this.m_engine.getHistory();
			// Index 0 is the first page, so going back from it is skipped.
			if(history.getCurrentIndex()>0) history.go(-1);
		});
	}
	
	/* ================================================================================ */
	public void navigateForward()
	{
		Platform.runLater(() ->
		{
			final WebHistory history = this.m_engine.getHistory();
			// Moves forward only when there is an entry after the current one.
			if(history.getCurrentIndex()<history.getEntries().size()-1) history.go(1);
		});
	}
	
	/* ================================================================================ */
	/**
	 * Clicks the link of the next page (NEXTPAGE of the template : a CSS selector)
	 */
	public void clickNextPage()
	{
		// Backslashes are escaped before quotes so the selector survives inside the single-quoted
		// JavaScript string; e.g. a[title='x'] becomes a[title=\'x\'].
		final String sSelector = CL_Application.m_controller.getConfig().getNextPage().replace("\\","\\\\").replace("'","\\'");
		
		Platform.runLater(() -> this.m_engine.executeScript("document.querySelector('"+sSelector+"').click()"));
	}
	
	/* ================================================================================ */
	/**
	 * @return the HTML of the page shown (from any thread : waits for the JavaFX thread)
	 */
	public String getContent()
	{
		// On the JavaFX thread the HTML is read directly, because waiting for a task queued to
		// that same thread would block forever.
		if(Platform.isFxApplicationThread()) return this.getHTML();
		
		final FutureTask<String> task = new FutureTask<>(this::getHTML);
		Platform.runLater(task);
		
		try
		{
			return task.get();
		}
		catch(final Exception _e)
		{
			// An interrupted wait or a script error gives an empty string.
			return "";
		}
	}
	
	/* ================================================================================ */
	/**
	 * Stops the loading and releases the page before JavaFX ends
	 */
	public void exit()
	{
		Platform.runLater(() ->
		{
			// The load is cancelled first, then the scene is cleared so the page is released.
			this.m_engine.getLoadWorker().cancel();
			this.m_pnlFX.setScene(null);
		});
	}
}
