/*
 * Builds and runs the main window: a toolbar of actions, then a horizontal split with an embedded
 * web browser panel on the left and a data grid on the right, and a status bar at the bottom. Each
 * toolbar button is backed by a FileAction, which matches its own name against the named action
 * fields to choose its work: opening dialogs, navigating the browser, starting an extraction, or
 * writing the grid to a semicolon-separated UTF-8 file. When the browser reports a loaded page,
 * whenLoadingIsSuccess either splits the content into sections and passes each to extractBloc,
 * which adds new rows and queues details links, or hands the whole page to extractBlocDetails to
 * fill in one existing row. The phase counter, the page-details flag and the remembered
 * menus-enabled flag tie these paths together. Closing the window saves its geometry and divider
 * position to the parameters, shuts down the browser and JavaFX, and exits the JVM.
 */
package Application.Controller;

import Application.CL_Application;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;
import Application.View.CL_PanelDatas;
import Application.View.CL_StatusBar;

import Config.CL_Config;

import Constants.CL_Constants;

import Extract.CL_ExtractionPage;
import Extract.CL_ExtractionPageDetails;

import Help.CL_AboutDialog;

import Licence.CL_RegistryUser;

import Options.CL_OptionsDialog;

import PageParser.CL_PageParserQueue;

import Upgrade.CL_AutomaticUpgradeThread;

import Util.CL_AWT;
import Util.CL_Filter;
import Util.CL_OS;
import Util.CL_OptionPane;
import Util.CL_OptionSavePane;
import Util.CL_Path;

import WebBrowser.CL_PanelWebBrowser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.URI;
import java.net.URISyntaxException;

import javafx.application.Platform;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;

/**
 * Constants used here unqualified, such as PATH_TEMPLATES, FONT_ARIAL_PLAIN_13 and URL_SOFTWARE,
 * come from the implemented constants interface.
 */
public class CL_Controller extends JFrame implements CL_Constants
{
	/**
	 * When true, this lifts the 15-row cap that whenLoadingIsSuccess and extractBloc apply without
	 * a valid licence; this class only reads it, and it starts false.
	 */
	private boolean ISNOTLIMITED15 = false;
	private static final long serialVersionUID = 1L;
	
	private CL_Config               m_config = null;
	
	private CL_PanelWebBrowser      m_pnlWebBrowser   = null;
	private CL_PanelDatas           m_pnlDatas        = null;
	
	private FileAction              m_actTemplates        = null;
	private FileAction              m_actExtractFromPage  = null;
	private FileAction              m_actStop             = null;
	private FileAction              m_actRefresh          = null;
	private FileAction              m_actForward          = null;
	private FileAction              m_actBackward         = null;
	private FileAction              m_actSave             = null;
    private FileAction              m_actHelp             = null;
    private FileAction              m_actAbout            = null;
    private FileAction              m_actHome             = null;
    private FileAction              m_actLastVersion      = null;
    private FileAction              m_actOptions          = null;
    private FileAction              m_actBuy              = null;
	private CL_StatusBar            m_statusBar           = null;
   
	private CL_AboutDialog          m_dlgAbout    = null;

	private CL_ExtractionPageDetails       m_pageDetails = null;
    private CL_ExtractionPage       m_page = null;
    private CL_OptionsDialog        m_dlgOptions  = null;
   
    private JToolBar                m_toolbar = new JToolBar();
    private JSplitPane              m_split   = null;
    
	/**
	 * The extract and stop actions set 1, whenLoadingIsSuccess sets 3 while parsing and 4 once
	 * done; the field is public and also reachable through getPhase/setPhase, so other classes may
	 * read or change it.
	 */
	public int  m_iPhase          = 1; // Life of the application (1 = Start, 3 = InProgress, 4 = End)
	
	/**
	 * Changed only by setMenusEnabled calls whose extract flag is true; while it is false, the
	 * stop action and the end of page loading leave the actions alone, so whoever disabled them
	 * must enable them again.
	 */
	private boolean m_bMenusEnabled = true;
	/**
	 * Chooses the branch in whenLoadingIsSuccess: false parses a result page into sections, true
	 * treats the loaded page as the details page of one grid row.
	 */
	private boolean m_isPageDetails = false;
	
	/**
	 * Start page, used for the window title, the first load in initialize and the Home action.
	 */
	private String  m_sURL          = "https://www.paginegialle.it";
	
	/**
	 * Created lazily on the first successful page load; extractBloc uses it without a null check,
	 * so extractBloc must not be called before whenLoadingIsSuccess has run once.
	 */
	private CL_PageParserQueue m_pageParserQueue  = null;
	
	/**
	 * Constructor of the user interface
	 */
	public CL_Controller()
	{
		this.setTitle("PIPro : "+this.m_sURL+" - Italia");
		final Toolkit kit = Toolkit.getDefaultToolkit();
		this.setIconImage(kit.getImage(CL_Path.getDefault()+"Images/splashimage.gif"));
		this.addWindowListener(new WindowHandler());
		
		////////////////////////////////////////////
        // Menu actions
        ////////////////////////////////////////////
		m_actSave            = new FileAction(CL_Translations.translateByID(2,CL_Application.m_sLang),CL_Translations.translateByID(2,CL_Application.m_sLang));
		// Each action's translated label serves as both its name and its tooltip, and
		// actionPerformed uses the name to choose the branch, so two actions with equal labels
		// would both run whichever branch is tested first.
		m_actExtractFromPage = new FileAction(CL_Translations.translateByID(3,CL_Application.m_sLang),CL_Translations.translateByID(3,CL_Application.m_sLang));
		// The templates action uses the templates path itself as its label, so its name does not
		// change with the language.
		m_actTemplates       = new FileAction(PATH_TEMPLATES,PATH_TEMPLATES);
	    m_actRefresh     = new FileAction(CL_Translations.translateByID(4,CL_Application.m_sLang),CL_Translations.translateByID(4,CL_Application.m_sLang));
	    m_actStop        = new FileAction(CL_Translations.translateByID(5,CL_Application.m_sLang),CL_Translations.translateByID(5,CL_Application.m_sLang));
	    m_actForward     = new FileAction(CL_Translations.translateByID(6,CL_Application.m_sLang),CL_Translations.translateByID(6,CL_Application.m_sLang)); 
	    m_actBackward    = new FileAction(CL_Translations.translateByID(7,CL_Application.m_sLang),CL_Translations.translateByID(7,CL_Application.m_sLang));
	    m_actHelp        = new FileAction(CL_Translations.translateByID(8,CL_Application.m_sLang),CL_Translations.translateByID(8,CL_Application.m_sLang));
	    m_actAbout       = new FileAction(CL_Translations.translateByID(9,CL_Application.m_sLang),CL_Translations.translateByID(9,CL_Application.m_sLang));
	    m_actHome        = new FileAction(CL_Translations.translateByID(10,CL_Application.m_sLang),CL_Translations.translateByID(10,CL_Application.m_sLang));
	    m_actLastVersion = new FileAction(CL_Translations.translateByID(11,CL_Application.m_sLang),CL_Translations.translateByID(11,CL_Application.m_sLang));
	    m_actOptions     = new FileAction(CL_Translations.translateByID(12,CL_Application.m_sLang),CL_Translations.translateByID(12,CL_Application.m_sLang));
	    m_actBuy         = new FileAction(CL_Translations.translateByID(13,CL_Application.m_sLang),CL_Translations.translateByID(13,CL_Application.m_sLang));
	    
		////////////////////////////////////////////
                // Icons
        ////////////////////////////////////////////
	    m_actExtractFromPage.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault()+"Images/extract_page.png"));
		// Icons are read from image files under the default path; addToolBarButton clears the
		// button text, so these icons and the tooltips are all the toolbar shows.
		m_actTemplates.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault()+"Images/templates.png"));
		m_actSave.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault()+"Images/save.png"));
	    m_actRefresh.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault()+"Images/navi_refresh.png"));
	    m_actStop.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault()+"Images/navi_stop.png"));
	    m_actForward.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault()+"Images/navi_forward.png"));
	    m_actBackward.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault()+"Images/navi_backward.png"));
	    m_actHelp.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault()+"Images/help.png"));
	    m_actAbout.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault()+"Images/version.png"));
	    m_actHome.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault()+"Images/home.png"));
	    m_actLastVersion.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault()+"Images/download.png"));
	    m_actOptions.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault()+"Images/options.png"));
	    m_actBuy.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault()+"Images/buy.png"));

		////////////////////////////////////////////
	    // Toolbar
	    ////////////////////////////////////////////
	    addToolBarButton(m_actHome);
	    this.m_toolbar.addSeparator();
	    addToolBarButton(m_actTemplates);
	    this.m_toolbar.addSeparator();
	    addToolBarButton(m_actBackward);
	    addToolBarButton(m_actRefresh);
	    addToolBarButton(m_actStop);
	    addToolBarButton(m_actForward);
	    this.m_toolbar.addSeparator();
	    addToolBarButton(m_actExtractFromPage);
	    this.m_toolbar.addSeparator();
	    addToolBarButton(m_actSave);
	    this.m_toolbar.addSeparator();
	    addToolBarButton(m_actOptions);
	    this.m_toolbar.addSeparator();
	    addToolBarButton(m_actLastVersion);
	    this.m_toolbar.addSeparator();
	    addToolBarButton(m_actAbout);
	    this.m_toolbar.addSeparator();
	    addToolBarButton(m_actHelp);
	    this.m_toolbar.addSeparator();
	    addToolBarButton(m_actBuy);
	    // Dark line outside, with 2/2/4/2 pixels of padding inside it.
	    this.m_toolbar.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.darkGray),BorderFactory.createEmptyBorder(2,2,4,2)));
	    this.m_toolbar.setFloatable(false);
	    this.getContentPane().add(this.m_toolbar, BorderLayout.NORTH);

	    // The dialogs, extractors and browser panel are all built before the configuration is
	    // loaded.
	    this.m_dlgOptions  = new CL_OptionsDialog();
	    this.m_dlgAbout    = new CL_AboutDialog();
	    this.m_pageDetails = new CL_ExtractionPageDetails();
	    this.m_page        = new CL_ExtractionPage();
	    this.m_pnlWebBrowser = new CL_PanelWebBrowser();
	    this.m_config        = new CL_Config();       // Load config
	    // The config must be loaded before the data panel is initialised below with its column
	    // titles.
	    this.m_config.load();
	   	    
	    ////////////////////////////////////////////////////////
		// Layout of the window
	    ////////////////////////////////////////////////////////
	    this.m_pnlDatas  = new CL_PanelDatas();
	    this.m_split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, this.m_pnlWebBrowser, this.m_pnlDatas);
	    this.m_split.setDividerSize(10);
	    // Restores the divider position that WindowHandler saved on the last exit; a value that is
	    // not an integer makes parseInt throw and ends the constructor.
	    this.m_split.setDividerLocation(Integer.parseInt(CL_Parameters.get("DIVIDER")));
	    this.getContentPane().add(this.m_split, BorderLayout.CENTER);
	    
	    // Grid columns come from the loaded configuration, so the config's column layout must
	    // match what extractDatasFromBloc produces later.
	    this.m_pnlDatas.init(this.m_config.getColumnsTitles());
	    
	    this.m_statusBar = new CL_StatusBar();
	    this.getContentPane().add(this.m_statusBar, BorderLayout.SOUTH);
        //////////////////////////////////////////////
	    this.setVisible(false);
	}
	
	/**
	 * Starts a new JVM on the application jar from the default path, using javaw on Windows and
	 * java elsewhere; it neither waits for nor reads the child process, and a launch failure is
	 * shown as an error dialog with the exception message.
	 */
	class ThreadRestart extends Thread
	{
		@Override
		public void run()
		{
			try
			{
				if(CL_OS.isWindows())
					Runtime.getRuntime().exec("javaw -jar "+CL_Path.getDefault()+"pipro.jar");
				else
					Runtime.getRuntime().exec("java -jar "+CL_Path.getDefault()+"pipro.jar");
			}
			catch(final Exception _e)
			{
				JOptionPane.showMessageDialog(null, CL_AWT.createLabel(_e.getMessage()),"PIPro", JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	
	/* ================================================================================ */
    private JButton addToolBarButton(final Action action)
    {
        // JToolBar.add(Action) creates a button bound to the action, so setMenusEnabled, which
        // toggles the actions, also greys out the matching buttons.
        final JButton button = this.m_toolbar.add(action);
        button.setBorder(BorderFactory.createRaisedBevelBorder());
        button.setFont(FONT_ARIAL_PLAIN_13);
        // The text is cleared so only the icon shows; the tooltip still carries the label.
        button.setText(null);
        
        return button;
    }
	
	/* ================================================================================ */
	class WindowHandler extends WindowAdapter
	{
		/**
		 * Saves the window position, size and divider location through the parameters store, so
		 * the next start can restore them, then shuts down.
		 */
		@Override
		public void windowClosing(final WindowEvent e)
		{  
			// Save stats on the exit
			// =======================
			CL_Parameters.set("APPX", CL_Application.m_controller.getX()+"");
        	CL_Parameters.set("APPY", CL_Application.m_controller.getY()+"");
        	CL_Parameters.set("APPWIDTH", (int)(CL_Application.m_controller.getBounds().getWidth())+"");
        	CL_Parameters.set("APPHEIGHT", (int)(CL_Application.m_controller.getBounds().getHeight())+"");
        	CL_Parameters.set("DIVIDER", CL_Controller.this.m_split.getDividerLocation()+"");

        	// The browser panel is closed before Platform.exit stops the JavaFX runtime; once
        	// stopped, that runtime cannot be started again in this JVM.
        	CL_Controller.this.m_pnlWebBrowser.exit();
        	Platform.exit();
        	
        	System.gc();
			// Ends the process at once, including any extraction or parser threads still running.
			System.exit(0);		
		}
	}
	
    /* **********************************************************************************************************************************
	 * FileAction : Action menu
     * ********************************************************************************************************************************** */
    public class FileAction extends AbstractAction
	{
    	private static final long serialVersionUID = 1L;
    	
    	/**
    	 * The label this action compares against each named action's NAME in actionPerformed.
    	 */
    	private String m_strName = null;
    	
		/**
		 * A null tooltip leaves SHORT_DESCRIPTION unset.
		 */
		FileAction(final String _strName, final String _strTooltip)
        {
            super(_strName);
            m_strName = _strName;
            if (_strTooltip != null)
                this.putValue(Action.SHORT_DESCRIPTION, _strTooltip);
        }

        /**
         * Tests this action's name against each named action in turn; the first match runs and a
         * name that matches none does nothing.
         */
        @Override
		public void actionPerformed(final ActionEvent e)
		{
        	// About
        	// ==========================================
        	if (m_strName.equals(m_actAbout.getValue(Action.NAME)))
            {
        		CL_Controller.this.m_dlgAbout.initialize();
        		CL_Controller.this.m_dlgAbout.setVisible(true);
            }
        	// Options
        	// ==========================================
        	else if (m_strName.equals(m_actOptions.getValue(Action.NAME)))
            {
        		CL_Controller.this.m_dlgOptions.setLocationRelativeTo(CL_Application.m_controller);
        		CL_Controller.this.m_dlgOptions.setVisible(true);
            }
        	
        	// Home page
        	// ==========================================
        	else if (m_strName.equals(m_actHome.getValue(Action.NAME)))
            {
        		// If the grid holds rows, the user is asked whether to clear them; either answer
        		// still loads the home page, and keeping the rows means the next extraction adds
        		// to them.
        		if(CL_Controller.this.m_pnlDatas.getRowCount()>0)
        		{
	        		final int n = CL_OptionPane.showConfirmDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(15,CL_Application.m_sLang)),"PIPro",JOptionPane.YES_NO_OPTION);
	                if(n == JOptionPane.YES_OPTION)
	                {
	                	CL_Controller.this.m_pnlDatas.removeAllDatas();              	
	                }
        		}

        		CL_Controller.this.m_pnlWebBrowser.setURL(CL_Controller.this.m_sURL);
            }
        	
        	// Templates
        	// ==========================================
        	else if (m_strName.equals(m_actTemplates.getValue(Action.NAME)))
            {
        		// Opens the templates path with the system's default handler only where the
        		// desktop supports OPEN; an IOException is swallowed, so a failure gives no
        		// message.
        		if (Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) 
        		{
        		    try
					{
        		        Desktop.getDesktop().open(new File(PATH_TEMPLATES));
					}
					catch (final IOException _ignored)
					{			
					}
        		}
            }
        	
        	// Last Version
        	// ==========================================
        	else if (m_strName.equals(m_actLastVersion.getValue(Action.NAME)))
            {
        		new CL_AutomaticUpgradeThread(false);
            }
        	// Help
        	// ==========================================
            else if (m_strName.equals(m_actHelp.getValue(Action.NAME)))
            {
        		if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) 
        		{
	        		try
					{
            		    // The current language code is appended as a query parameter so the help
            		    // page matches the interface language.
            		    Desktop.getDesktop().browse(new URI("https://help.vendor.example/default.aspx?SOFTWARE=PI&LANGUAGE="+CL_Application.m_sLang));
					}
            		catch (final URISyntaxException e1)
					{
						e1.printStackTrace();
					}
					catch (final IOException _ignored)
					{			
					}
        		}
            }
        	// Extract from the current Page
        	// ==========================================
            else if (m_strName.equals(m_actExtractFromPage.getValue(Action.NAME)))
            {
            	// Starting an extraction resets the phase to 1 before choosing which extractor
            	// runs.
            	CL_Controller.this.m_iPhase = 1;
            	
            	// When the grid reports rows that still lack page details, the user chooses
            	// between fetching those details pages and continuing with the result list.
            	CL_Controller.this.m_isPageDetails = CL_Controller.this.m_pnlDatas.isMissingPageDetails();
            	
            	if(CL_Controller.this.m_isPageDetails)
            	{
	            	final int n = CL_OptionPane.showConfirmDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(54,CL_Application.m_sLang)),"PIPro",JOptionPane.YES_NO_OPTION);
	                // Only NO_OPTION takes the grid path; any other result falls to the else
	                // branch and starts page-details extraction.
	                if(n == JOptionPane.NO_OPTION)
	                {
	                	// The details are extracted from the grid (ex : Phone)
	                	CL_Controller.this.m_isPageDetails = false;
	                	
	                	// The configured navigation mode picks one step: 1 starts the page
	                	// extractor, 2 clicks the next-page link in the browser, 3 reloads the
	                	// page; any other value does nothing.
	                	if(CL_Controller.this.m_config.getModeNavigationButton() == 1)
	                	{
	                		CL_Controller.this.m_page.start();
	                	}
	                	if(CL_Controller.this.m_config.getModeNavigationButton() == 2)
	                	{
	                		CL_Controller.this.m_pnlWebBrowser.clickNextPage();
	                	}
	                	if(CL_Controller.this.m_config.getModeNavigationButton() == 3)
	                	{
	                		CL_Controller.this.m_pnlWebBrowser.reloadPage();
	                	}
	                }
	                else
	                {
	                	// The details are extracted from the page
	                	CL_Controller.this.m_pageDetails.start();
	                }
            	}
            	else
            	{
            		// Same mode dispatch as above, used when no rows are waiting for details.
            		if(CL_Controller.this.m_config.getModeNavigationButton() == 1)
                	{
                		CL_Controller.this.m_page.start();
                	}
                	if(CL_Controller.this.m_config.getModeNavigationButton() == 2)
                	{
                		CL_Controller.this.m_pnlWebBrowser.clickNextPage();
                	}
                	if(CL_Controller.this.m_config.getModeNavigationButton() == 3)
                	{
                		CL_Controller.this.m_pnlWebBrowser.reloadPage();
                	}
            	}
            }    	
            // Buy
            // ==========================================
            else if (m_strName.equals(m_actBuy.getValue(Action.NAME)))
            {
            	if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) 
        		{
	        		try
					{
            		    // The language code is appended to the constant base URL; failures are
            		    // printed to standard error only.
            		    Desktop.getDesktop().browse(new URI(URL_SOFTWARE+CL_Application.m_sLang));
					}
					catch (final IOException e1)
					{
						e1.printStackTrace();
					} catch (final URISyntaxException e1)
					{
						e1.printStackTrace();
					}
        		}	
            }    	
            // Stop
            // ==========================================
        	else if (m_strName.equals(m_actStop.getValue(Action.NAME)))
            {
        		// Stops the browser and the details extractor, re-enables the actions unless an
        		// extraction has disabled them, and clears the phase and details flag so the next
        		// load is parsed as a result page.
        		CL_Controller.this.m_pnlWebBrowser.stopLoading();
        		CL_Controller.this.m_pageDetails.stopExtraction();
        		if(CL_Controller.this.m_bMenusEnabled) CL_Controller.this.setMenusEnabled(true,false);
            	CL_Controller.this.m_iPhase = 1;
            	CL_Controller.this.m_isPageDetails = false;
            }
        	
        	// Navigation backward
        	// ==========================================
        	else if (m_strName.equals(m_actBackward.getValue(Action.NAME)))
            {
        		CL_Controller.this.m_pnlWebBrowser.navigateBack();
            }
        	
        	// Navigation forward
        	// ==========================================
        	else if (m_strName.equals(m_actForward.getValue(Action.NAME)))
            {
        		CL_Controller.this.m_pnlWebBrowser.navigateForward();
            }
        	
        	// Reload the page
        	// ==========================================
        	else if (m_strName.equals(m_actRefresh.getValue(Action.NAME)))
            {
        		CL_Controller.this.m_pnlWebBrowser.reloadPage();
            }    	
            
        	// Save
        	// ==========================================
            else if (m_strName.equals(m_actSave.getValue(Action.NAME)))
            {    	
            	// Saving needs at least one grid row; an empty grid shows an information message
            	// instead.
            	if(CL_Controller.this.m_pnlDatas.getRowCount()>0)
        		{
            		// The chooser filters on csv and starts in the last saved directory with a
            		// *.csv name.
            		final File file = CL_OptionSavePane.showSaveDialogFileWithFilter(CL_Application.m_controller,new JFileChooser(),
																					 new CL_Filter("csv","csv - "+CL_Translations.translateByID(16,CL_Application.m_sLang)),
																					 CL_Translations.translateByID(17,CL_Application.m_sLang),
																					 CL_Translations.translateByID(18,CL_Application.m_sLang),
																					 new File(CL_Parameters.get("DIRECTORY")+File.separator+"*.csv"));
            		// A null result means the user cancelled the dialog.
            		if(file==null) return;
                	
            		// An existing file is overwritten only if the user does not answer NO.
            		if(file.exists())
                	{
                		final int n = CL_OptionPane.showConfirmDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(19,CL_Application.m_sLang)),"PIPro",JOptionPane.YES_NO_OPTION);
                		if(n == JOptionPane.NO_OPTION)
                		{
                			return;
                		}
                	}
            		
            		// The directory is remembered before writing, so it is kept even if the write
            		// then fails.
            		CL_Parameters.set("DIRECTORY", file.getParent());
            		
            		OutputStreamWriter osw = null;
                    FileOutputStream fos = null;
            		
                    try
        			{
                    	// createNewFile has no effect on an existing file; the FileOutputStream
                    	// below truncates it.
                    	file.createNewFile();
	        			
                    	fos = new FileOutputStream(file);
                    	osw = new OutputStreamWriter(fos, "UTF-8");
                    	
	        			// Column 0 is skipped and every value is followed by ';', so a row a,b,c,d
	        			// becomes "b;c;d;" plus a newline; values are written as getData returns
	        			// them, with no quoting, and a null prints as "null".
	        			for(int r=0;r<CL_Controller.this.m_pnlDatas.getRowCount();r++)
	    				{
	    					for(int c=1;c<CL_Controller.this.m_pnlDatas.getColumnCount();c++)
	    					{
	    						osw.write(CL_Controller.this.m_pnlDatas.getData(r,c) + ";");
	    					}
	    					
	    					osw.write("\n");
	    				}	    					
	                    	
	    				osw.close();
	    				// With a valid licence the grid is cleared after a successful write;
	    				// without one the rows remain.
	    				if(CL_RegistryUser.isLicenceOK)
	    					CL_Controller.this.m_pnlDatas.removeAllDatas();
					}
        			catch (final IOException _e)
					{
        				JOptionPane.showMessageDialog(CL_Application.m_controller, _e.getMessage(),"PIPro", JOptionPane.ERROR_MESSAGE);
					}
        			finally
        			{
        				// The finally block closes the writer and the stream on the error path
        				// too, and ignores any errors from closing.
        				if(osw!=null)
        				{
        					try
        					{
        						osw.close();
        					}
        					catch(final Exception _e)
        					{
        					}
        					
        					osw = null;
        				}
        				if(fos!=null)
        				{
        					try
        					{
        						fos.close();
        					}
        					catch(final Exception _e)
        					{
        					}
        					
        					fos = null;
        				}
        			}
        		}
        		else
        		{
        			JOptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(20,CL_Application.m_sLang)),"PIPro", JOptionPane.INFORMATION_MESSAGE);
        		}
            }      	
        }
	}
    
    
	/* ================================================================================ */
	/**
	 *  Initialisation de l'interface graphique
	 */
	public void initialize()
	{
		// Loads the start page and shows the window that the constructor left hidden.
		this.m_pnlWebBrowser.setURL(this.m_sURL);
		
		this.setVisible(true);

	}
	
	/* ================================================================================ */
	/**
	 *  Display details of a page
	 */
	public void startPageDetails()
	{
		// Starts the details extractor directly; unlike the extract action, it leaves
		// m_isPageDetails as it is.
		this.m_pageDetails.start();
	}
	
	/* ================================================================================ */
	/**
	 *  Reset details of a page
	 */
	public void resetPageDetails()
	{
		// Makes the next successful load be parsed as a result page instead of a details page.
		this.m_isPageDetails  = false;
	}

	/* ================================================================================ */
	public int getPhase()
	{
		return this.m_iPhase;
	}
	
	/* ================================================================================ */
	public void setPhase(final int _i)
	{
		// Stored as given; no range check is made.
		this.m_iPhase = _i;
	}
	
	/* ================================================================================ */
	public CL_PanelWebBrowser getPanelWebBrowser()
	{
		return this.m_pnlWebBrowser;
	}
	
	/* ================================================================================ */
	public CL_PanelDatas getPanelDatas()
	{
		return this.m_pnlDatas;
	}
	
	/* ================================================================================ */
	public CL_StatusBar getStatusBar()
	{
		return this.m_statusBar;
	}

	/* ================================================================================ */
	public CL_Config getConfig()
	{
		return this.m_config;
	}
	
	/* ================================================================================ */
	public void setMenusEnabled(final boolean _b,final boolean _bIsExtract)
	{
		// Only calls with _bIsExtract true update the remembered flag; seven actions are toggled,
		// while stop, templates, help, about, last version and buy stay enabled.
		if(_bIsExtract) this.m_bMenusEnabled=_b;
		
		this.m_actExtractFromPage.setEnabled(_b);
		this.m_actRefresh.setEnabled(_b);
		this.m_actForward.setEnabled(_b);
		this.m_actBackward.setEnabled(_b);
		this.m_actHome.setEnabled(_b);
		this.m_actSave.setEnabled(_b);
		this.m_actOptions.setEnabled(_b);
	}
	
	/* ================================================================================ */
	public CL_OptionsDialog getOptionsDlg()
	{
		return this.m_dlgOptions;
	}
	
	/* ================================================================================ */
	/**
	 * Actions when the page is completely loaded
	 */
	public void whenLoadingIsSuccess(final String _sContent)
	{
		// Created here on the first load so that extractBloc has a queue to send details links to.
		if(this.m_pageParserQueue == null) this.m_pageParserQueue = new CL_PageParserQueue();
	
    	// Result pages go through section parsing; details pages update one existing row.
    	if (!this.m_isPageDetails) 
    	{
    		this.m_iPhase = 3;
    		
    		// Parsing runs when licensed, when unlicensed with 15 rows or fewer, or when the cap
    		// is lifted; with 14 rows the first new row becomes the 15th and extractBloc rejects
    		// the rest, and with 15 rows the page is parsed but extractBloc adds nothing.
    		if(CL_RegistryUser.isLicenceOK || (!CL_RegistryUser.isLicenceOK && CL_Controller.this.m_pnlDatas.getRowCount()<=15) || this.ISNOTLIMITED15)
    		{
    	    	// String.split reads the separator as a regular expression; element 0 is the text
    	    	// before the first separator and is skipped, so a page without the separator
    	    	// yields a single element and adds nothing.
    	    	final String[] sBlocs = _sContent.split(this.m_config.getSeparatorPageSections());
    	    	
    			if(sBlocs.length>1)
        		{
    	    		for(int i=1;i<sBlocs.length;i++)
    	    		{	
    	    			extractBloc(sBlocs[i]);
    	    			
    	    			try
    	    			{
    	    				// A 3 ms pause after each section; an interruption is ignored.
    	    				Thread.sleep(3);
    	    			}
    	    			catch(final Exception _e)
    	    			{
    	    				
    	    			}
    	    		}
        		}
    		}
	    	
			// Set to 4 even when the row cap skipped all parsing.
			this.m_iPhase = 4;
    	}
    	else
    	{
    		this.m_iPhase = 3;
    		
    		// The whole page is one block, applied to the row index that the details extractor is
    		// working on.
    		extractBlocDetails(_sContent,this.m_pageDetails.getPageIndex());
    		
    		try
			{
				// Waits the options tempo in seconds plus a random 0 to 3 seconds; a tempo of 2
				// gives between 2000 and 5000 ms.
				Thread.sleep((long)(this.m_dlgOptions.getTempo()*1000+Math.random()*3000));
			}
			catch(final Exception _e)
			{
				
			}
    		
    		this.m_iPhase = 4; 
    	}
    	
    	// The actions are enabled again only if no extraction has disabled them through
    	// setMenusEnabled with the extract flag.
    	if(this.m_bMenusEnabled) this.setMenusEnabled(true,false);
    	
    	this.m_pnlDatas.resizeColumnWidth();
	}
	
	/* ================================================================================ */
	/**
	 * Extracting information from a section / HTML block
	 * @param _sBloc
	 */
	public void extractBloc(final String _sBloc)
	{
		// The config turns one section into a semicolon-separated line in grid column order.
		final String sLine = this.m_config.extractDatasFromBloc(_sBloc,this.m_pnlDatas);
				
		// The cap here is below 15, stricter than the 15-or-fewer test in whenLoadingIsSuccess, so
		// the 15th row is the last one added without a licence.
		if((!CL_RegistryUser.isLicenceOK && this.m_pnlDatas.getRowCount()<15) || (CL_RegistryUser.isLicenceOK) || this.ISNOTLIMITED15)
		{
			// An identical line already in the grid is skipped, so reloading a page does not
			// duplicate rows.
			if(!this.m_pnlDatas.existsData(sLine))
	    	{	    		
	    		final int iRow = this.m_pnlDatas.addData(sLine);
	    		
	    		// The details column is 1-based and -1 turns it off: with column 3, the line
	    		// "A;B;C;D" queues "C" for the new row, and a line with fewer fields than the
	    		// column number throws ArrayIndexOutOfBoundsException.
	    		if(this.m_config.getPageDetailsColumn()>-1)
	    		{
	    			this.m_pageParserQueue.addLink(sLine.split(";")[this.m_config.getPageDetailsColumn()-1],iRow);
	    		}
	    		
	    		// Shows the limit message when the unlicensed grid reaches exactly 15 rows; later
	    		// rows are rejected above, so it appears once per fill.
	    		if(!CL_RegistryUser.isLicenceOK && this.m_pnlDatas.getRowCount()==15 && !this.ISNOTLIMITED15)
	    		{
	    			CL_OptionPane.showMessageDialog(CL_Application.m_controller,CL_AWT.createLabel(CL_Translations.translateByID(14,CL_Application.m_sLang)),"PIPro", JOptionPane.INFORMATION_MESSAGE);
	    		}
	    	}
		}
	}
	
	/* ================================================================================ */
	/**
	 * Extracting information from a section / HTML block (on the page of details)
	 * @param _sBloc
	 */
	public void extractBlocDetails(final String _sBloc, final int _iRow)
	{
		// Fills in the existing row _iRow from the details page, using the same grid that
		// extractBloc adds to.
		this.m_config.setDatasDetailsFromBloc(_sBloc,_iRow,this.m_pnlDatas);
	}
}
