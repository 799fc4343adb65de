/*
 * Builds Swing and AWT widgets through static factory methods. Each method creates a new
 * component, applies a preferred size, a font constant from CL_Constants and sometimes a
 * foreground color or listener, then returns it for the caller to add to its own container. The
 * class holds no state, so calls can come in any order. For most methods the preferred width
 * matches the number in the method name, and heights are mostly 23 pixels with 25 in a few.
 * Overloads that take a JPanel, JDialog, JFrame or JInternalFrame cast it to ActionListener, so
 * the passed container must implement that interface.
 */
package Util;

import Constants.CL_Constants;

import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.MaskFormatter;

/**
 * Implements CL_Constants only to reach its font constants by simple name; every method is static
 * and no field is declared here, so the class is never used through an instance.
 */
public class CL_AWT implements CL_Constants {

    /**
     * Uses a 25-pixel height, unlike the 23 used by every other button size here. The panel
     * becomes the button's only action listener, so its actionPerformed must tell this button
     * apart from others, for example by comparing the event source.
     */
    public static JButton createButton100(JPanel lnr, String txt) {
        JButton btn = new JButton(txt);
        // A preferred size is a hint that layout managers like FlowLayout honour. Managers such as
        // BorderLayout or GridLayout stretch the button regardless.
        btn.setPreferredSize(new Dimension(100, 25));
        // The cast is checked at runtime, so a panel that does not implement ActionListener makes
        // this call throw ClassCastException before the button is returned.
        btn.addActionListener((ActionListener) lnr);
        btn.setFont(FONT_ARIAL_PLAIN_13);
        return btn;
    }

    /**
     * The createButton120 overloads differ only in the declared container type. Each casts it to
     * ActionListener the same way, so the choice of overload changes nothing in the built button.
     */
    public static JButton createButton120(JInternalFrame lnr, String txt) {
        JButton btn = new JButton(txt);
        btn.setPreferredSize(new Dimension(120, 23));
        btn.addActionListener((ActionListener) lnr);
        btn.setFont(FONT_ARIAL_PLAIN_13);
        return btn;
    }

    public static JButton createButton120(JDialog lnr, String txt) {
        JButton btn = new JButton(txt);
        btn.setPreferredSize(new Dimension(120, 23));
        btn.addActionListener((ActionListener) lnr);
        btn.setFont(FONT_ARIAL_PLAIN_13);
        return btn;
    }

    public static JButton createButton120(JPanel lnr, String txt) {
        JButton btn = new JButton(txt);
        btn.setPreferredSize(new Dimension(120, 23));
        btn.addActionListener((ActionListener) lnr);
        btn.setFont(FONT_ARIAL_PLAIN_13);
        return btn;
    }

    /**
     * Attaches no listener. The caller must add its own with addActionListener, or clicks have no
     * effect.
     */
    public static JButton createButton120(String txt) {
        JButton btn = new JButton(txt);
        btn.setPreferredSize(new Dimension(120, 23));
        btn.setFont(FONT_ARIAL_PLAIN_13);
        return btn;
    }

    /**
     * Same build as the 120 overloads but 140 pixels wide. The label text is not measured, so
     * longer text can be clipped by the fixed width.
     */
    public static JButton createButton140(JDialog lnr, String txt) {
        JButton btn = new JButton(txt);
        btn.setPreferredSize(new Dimension(140, 23));
        btn.addActionListener((ActionListener) lnr);
        btn.setFont(FONT_ARIAL_PLAIN_13);
        return btn;
    }

    /**
     * Adds the listener before sizing. These setters are independent, so this order and the one
     * used elsewhere give the same button.
     */
    public static JButton createButton150(JPanel lnr, String txt) {
        JButton btn = new JButton(txt);
        btn.addActionListener((ActionListener) lnr);
        btn.setPreferredSize(new Dimension(150, 23));
        btn.setFont(FONT_ARIAL_PLAIN_13);
        return btn;
    }

    /**
     * 200-pixel variant for a dialog; the dialog must implement ActionListener or the cast below
     * throws.
     */
    public static JButton createButton200(JDialog lnr, String txt) {
        JButton btn = new JButton(txt);
        btn.setPreferredSize(new Dimension(200, 23));
        btn.addActionListener((ActionListener) lnr);
        btn.setFont(FONT_ARIAL_PLAIN_13);
        return btn;
    }

    /**
     * Same 200 by 23 button as the dialog overload, with the listener taken from an internal
     * frame.
     */
    public static JButton createButton200(JInternalFrame lnr, String txt) {
        JButton btn = new JButton(txt);
        btn.setPreferredSize(new Dimension(200, 23));
        btn.addActionListener((ActionListener) lnr);
        btn.setFont(FONT_ARIAL_PLAIN_13);
        return btn;
    }

    /**
     * The three createButton300 overloads build identical 300 by 23 buttons; only the container
     * type they accept differs.
     */
    public static JButton createButton300(JDialog lnr, String txt) {
        JButton btn = new JButton(txt);
        btn.setPreferredSize(new Dimension(300, 23));
        btn.addActionListener((ActionListener) lnr);
        btn.setFont(FONT_ARIAL_PLAIN_13);
        return btn;
    }

    public static JButton createButton300(JInternalFrame lnr, String txt) {
        JButton btn = new JButton(txt);
        btn.setPreferredSize(new Dimension(300, 23));
        btn.addActionListener((ActionListener) lnr);
        btn.setFont(FONT_ARIAL_PLAIN_13);
        return btn;
    }

    public static JButton createButton300(JPanel lnr, String txt) {
        JButton btn = new JButton(txt);
        btn.setPreferredSize(new Dimension(300, 23));
        btn.addActionListener((ActionListener) lnr);
        btn.setFont(FONT_ARIAL_PLAIN_13);
        return btn;
    }

    /**
     * At 50 pixels wide only very short text fits. Swing shortens text that overflows the
     * preferred width when the layout keeps that width.
     */
    public static JButton createButton50(JDialog lnr, String txt) {
        JButton btn = new JButton(txt);
        btn.setPreferredSize(new Dimension(50, 23));
        btn.addActionListener((ActionListener) lnr);
        btn.setFont(FONT_ARIAL_PLAIN_13);
        return btn;
    }

    /**
     * The only button factory here that accepts a JFrame; the frame must implement ActionListener.
     */
    public static JButton createButton50(JFrame lnr, String txt) {
        JButton btn = new JButton(txt);
        btn.setPreferredSize(new Dimension(50, 23));
        btn.addActionListener((ActionListener) lnr);
        btn.setFont(FONT_ARIAL_PLAIN_13);
        return btn;
    }

    public static JButton createButton50(JInternalFrame lnr, String txt) {
        JButton btn = new JButton(txt);
        btn.setPreferredSize(new Dimension(50, 23));
        btn.addActionListener((ActionListener) lnr);
        btn.setFont(FONT_ARIAL_PLAIN_13);
        return btn;
    }

    /**
     * Builds a square 60 by 60 button, the only size here whose height is not 23 or 25.
     */
    public static JButton createButton6060(JPanel lnr, String txt) {
        JButton btn = new JButton(txt);
        btn.setPreferredSize(new Dimension(60, 60));
        btn.addActionListener((ActionListener) lnr);
        btn.setFont(FONT_ARIAL_PLAIN_13);
        return btn;
    }

    /**
     * Sets no preferred size, so the checkbox sizes itself from its (empty) text and the font
     * below; text added later with setText changes its natural size.
     */
    public static JCheckBox createCheckBox() {
        JCheckBox chk = new JCheckBox();
        chk.setFont(FONT_ARIAL_BOLD_13);
        return chk;
    }

    /**
     * Same empty checkbox with a blue foreground, which colours its text once one is set.
     */
    public static JCheckBox createCheckBoxB() {
        JCheckBox chk = new JCheckBox();
        chk.setFont(FONT_ARIAL_BOLD_13);
        chk.setForeground(Color.BLUE);
        return chk;
    }

    /**
     * No preferred size is set, so the width follows the given text.
     */
    public static JCheckBox createCheckBox(String txt) {
        JCheckBox chk = new JCheckBox(txt);
        chk.setFont(FONT_ARIAL_BOLD_13);
        return chk;
    }

    public static JCheckBox createCheckBoxB(String txt) {
        JCheckBox chk = new JCheckBox(txt);
        chk.setFont(FONT_ARIAL_BOLD_13);
        chk.setForeground(Color.BLUE);
        return chk;
    }

    /**
     * The fixed 120-pixel width does not grow with the text. Longer labels can be cut off under
     * layouts that keep preferred sizes.
     */
    public static JCheckBox createCheckBox120(String txt) {
        JCheckBox chk = new JCheckBox(txt);
        chk.setPreferredSize(new Dimension(120, 23));
        chk.setFont(FONT_ARIAL_BOLD_13);
        return chk;
    }

    /**
     * Text-less 200-pixel checkbox; the caller typically supplies text later, and the width stays
     * fixed at 200 either way.
     */
    public static JCheckBox createCheckBox200() {
        JCheckBox chk = new JCheckBox();
        chk.setPreferredSize(new Dimension(200, 23));
        chk.setFont(FONT_ARIAL_BOLD_13);
        return chk;
    }

    public static JCheckBox createCheckBox200(String txt) {
        JCheckBox chk = new JCheckBox(txt);
        chk.setPreferredSize(new Dimension(200, 23));
        chk.setFont(FONT_ARIAL_BOLD_13);
        return chk;
    }

    /**
     * Sets the color before the font, which gives the same result as the reverse order used in the
     * other blue variants.
     */
    public static JCheckBox createCheckBox200B(String txt) {
        JCheckBox chk = new JCheckBox(txt);
        chk.setPreferredSize(new Dimension(200, 23));
        chk.setForeground(Color.BLUE);
        chk.setFont(FONT_ARIAL_BOLD_13);
        return chk;
    }

    /**
     * Text-less 300-pixel checkbox with the bold font.
     */
    public static JCheckBox createCheckBox300() {
        JCheckBox chk = new JCheckBox();
        chk.setPreferredSize(new Dimension(300, 23));
        chk.setFont(FONT_ARIAL_BOLD_13);
        return chk;
    }

    /**
     * Text-less 300-pixel checkbox in blue.
     */
    public static JCheckBox createCheckBox300B() {
        JCheckBox chk = new JCheckBox();
        chk.setPreferredSize(new Dimension(300, 23));
        chk.setFont(FONT_ARIAL_BOLD_13);
        chk.setForeground(Color.BLUE);
        return chk;
    }

    public static JCheckBox createCheckBox300(String txt) {
        JCheckBox chk = new JCheckBox(txt);
        chk.setPreferredSize(new Dimension(300, 23));
        chk.setFont(FONT_ARIAL_BOLD_13);
        return chk;
    }

    public static JCheckBox createCheckBox300B(String txt) {
        JCheckBox chk = new JCheckBox(txt);
        chk.setPreferredSize(new Dimension(300, 23));
        chk.setFont(FONT_ARIAL_BOLD_13);
        chk.setForeground(Color.BLUE);
        return chk;
    }

    /**
     * 400-pixel checkbox; the text only decides what is painted, not the width.
     */
    public static JCheckBox createCheckBox400(String txt) {
        JCheckBox chk = new JCheckBox(txt);
        chk.setPreferredSize(new Dimension(400, 23));
        chk.setFont(FONT_ARIAL_BOLD_13);
        return chk;
    }

    public static JCheckBox createCheckBox400B(String txt) {
        JCheckBox chk = new JCheckBox(txt);
        chk.setPreferredSize(new Dimension(400, 23));
        chk.setFont(FONT_ARIAL_BOLD_13);
        chk.setForeground(Color.BLUE);
        return chk;
    }

    /**
     * At 50 pixels wide, little more than the box itself and a few characters fit.
     */
    public static JCheckBox createCheckBox50(String txt) {
        JCheckBox chk = new JCheckBox(txt);
        chk.setPreferredSize(new Dimension(50, 23));
        chk.setFont(FONT_ARIAL_BOLD_13);
        return chk;
    }

    public static JCheckBox createCheckBox50B(String txt) {
        JCheckBox chk = new JCheckBox(txt);
        chk.setPreferredSize(new Dimension(50, 23));
        chk.setFont(FONT_ARIAL_BOLD_13);
        chk.setForeground(Color.BLUE);
        return chk;
    }

    /**
     * Widest checkbox factory here, fixed at 500 by 23.
     */
    public static JCheckBox createCheckBox500(String txt) {
        JCheckBox chk = new JCheckBox(txt);
        chk.setPreferredSize(new Dimension(500, 23));
        chk.setFont(FONT_ARIAL_BOLD_13);
        return chk;
    }

    public static JCheckBox createCheckBox500B(String txt) {
        JCheckBox chk = new JCheckBox(txt);
        chk.setPreferredSize(new Dimension(500, 23));
        chk.setFont(FONT_ARIAL_BOLD_13);
        chk.setForeground(Color.BLUE);
        return chk;
    }

    /**
     * Builds an AWT CheckboxMenuItem rather than a Swing component, so it belongs in an AWT Menu
     * or PopupMenu. The listener is typed as ItemListener and needs no cast; it receives an
     * ItemEvent each time the check state toggles.
     */
    public static CheckboxMenuItem createCheckBoxMenuItem(ItemListener lnr, String txt) {
        CheckboxMenuItem item = new CheckboxMenuItem(txt);
        item.addItemListener(lnr);
        item.setFont(FONT_ARIAL_PLAIN_13);
        return item;
    }

    /**
     * Starts with an empty model. Until the caller adds items with addItem, getSelectedItem
     * returns null.
     */
    public static JComboBox<String> createCombo100() {
        JComboBox<String> combo = new JComboBox<>();
        combo.setPreferredSize(new Dimension(100, 23));
        combo.setFont(FONT_ARIAL_PLAIN_13);
        return combo;
    }

    public static JComboBox<String> createCombo120() {
        JComboBox<String> combo = new JComboBox<>();
        combo.setPreferredSize(new Dimension(120, 23));
        combo.setFont(FONT_ARIAL_PLAIN_13);
        return combo;
    }

    /**
     * The array becomes the initial item list. With a non-empty array the first element starts
     * selected; with an empty one nothing is selected.
     */
    public static JComboBox<String> createCombo120(String[] lst) {
        JComboBox<String> combo = new JComboBox<>(lst);
        combo.setPreferredSize(new Dimension(120, 23));
        combo.setFont(FONT_ARIAL_PLAIN_13);
        return combo;
    }

    /**
     * Empty 150-pixel combo; items and selection are the caller's job.
     */
    public static JComboBox<String> createCombo150() {
        JComboBox<String> combo = new JComboBox<>();
        combo.setPreferredSize(new Dimension(150, 23));
        combo.setFont(FONT_ARIAL_PLAIN_13);
        return combo;
    }

    /**
     * 150-pixel combo filled from the array, first element selected when there is one.
     */
    public static JComboBox<String> createCombo150(String[] lst) {
        JComboBox<String> combo = new JComboBox<>(lst);
        combo.setPreferredSize(new Dimension(150, 23));
        combo.setFont(FONT_ARIAL_PLAIN_13);
        return combo;
    }

    /**
     * Empty 200-pixel combo with the plain font.
     */
    public static JComboBox<String> createCombo200() {
        JComboBox<String> combo = new JComboBox<>();
        combo.setPreferredSize(new Dimension(200, 23));
        combo.setFont(FONT_ARIAL_PLAIN_13);
        return combo;
    }

    /**
     * The 25- and 50-pixel combos use the bold font while every wider combo uses the plain one. At
     * 25 pixels the arrow button takes most of the width.
     */
    public static JComboBox<String> createCombo25() {
        JComboBox<String> combo = new JComboBox<>();
        combo.setPreferredSize(new Dimension(25, 23));
        combo.setFont(FONT_ARIAL_BOLD_13);
        return combo;
    }

    /**
     * Narrowest filled combo; the array's first element starts selected when present.
     */
    public static JComboBox<String> createCombo25(String[] lst) {
        JComboBox<String> combo = new JComboBox<>(lst);
        combo.setPreferredSize(new Dimension(25, 23));
        combo.setFont(FONT_ARIAL_BOLD_13);
        return combo;
    }

    /**
     * Empty 300-pixel combo.
     */
    public static JComboBox<String> createCombo300() {
        JComboBox<String> combo = new JComboBox<>();
        combo.setPreferredSize(new Dimension(300, 23));
        combo.setFont(FONT_ARIAL_PLAIN_13);
        return combo;
    }

    /**
     * 300-pixel combo built from the array.
     */
    public static JComboBox<String> createCombo300(String[] lst) {
        JComboBox<String> combo = new JComboBox<>(lst);
        combo.setPreferredSize(new Dimension(300, 23));
        combo.setFont(FONT_ARIAL_PLAIN_13);
        return combo;
    }

    /**
     * Empty 400-pixel combo.
     */
    public static JComboBox<String> createCombo400() {
        JComboBox<String> combo = new JComboBox<>();
        combo.setPreferredSize(new Dimension(400, 23));
        combo.setFont(FONT_ARIAL_PLAIN_13);
        return combo;
    }

    /**
     * 400-pixel combo built from the array.
     */
    public static JComboBox<String> createCombo400(String[] lst) {
        JComboBox<String> combo = new JComboBox<>(lst);
        combo.setPreferredSize(new Dimension(400, 23));
        combo.setFont(FONT_ARIAL_PLAIN_13);
        return combo;
    }

    /**
     * Empty 50-pixel combo in the bold font.
     */
    public static JComboBox<String> createCombo50() {
        JComboBox<String> combo = new JComboBox<>();
        combo.setPreferredSize(new Dimension(50, 23));
        combo.setFont(FONT_ARIAL_BOLD_13);
        return combo;
    }

    /**
     * 50-pixel combo built from the array, bold like the 25-pixel variant.
     */
    public static JComboBox<String> createCombo50(String[] lst) {
        JComboBox<String> combo = new JComboBox<>(lst);
        combo.setPreferredSize(new Dimension(50, 23));
        combo.setFont(FONT_ARIAL_BOLD_13);
        return combo;
    }

    /**
     * The format is a DecimalFormat pattern. An invalid pattern throws IllegalArgumentException
     * from the constructor and escapes to the caller, unlike the mask-based factories below, which
     * swallow their parse errors.
     */
    public static JFormattedTextField createDecimal25(String format, String value) {
        DecimalFormat formatter = new DecimalFormat(format);
        JFormattedTextField ftxt = new JFormattedTextField(formatter);
        ftxt.setFont(FONT_ARIAL_BOLD_13);
        ftxt.setPreferredSize(new Dimension(25, 23));
        // Sets raw text, not a value, so the formatter only parses it when the edit is committed.
        // With pattern "0.00" and text "3.5", a commit yields the value 3.5, and the field then
        // shows "3.50".
        ftxt.setText(value);
        return ftxt;
    }

    /**
     * Same build as createDecimal25 at 50 pixels wide; the pattern and initial text behave the
     * same way.
     */
    public static JFormattedTextField createDecimal50(String format, String value) {
        DecimalFormat formatter = new DecimalFormat(format);
        JFormattedTextField ftxt = new JFormattedTextField(formatter);
        ftxt.setFont(FONT_ARIAL_BOLD_13);
        ftxt.setPreferredSize(new Dimension(50, 23));
        ftxt.setText(value);
        return ftxt;
    }

    /**
     * The argument is a MaskFormatter mask, where for example "##-##" accepts four digits with a
     * fixed dash between them. Only an invalid mask raises ParseException.
     */
    public static JFormattedTextField createFormattedTextField100(String str) {
        MaskFormatter formatter = null;
        try {
            formatter = new MaskFormatter(str);
        } catch (ParseException e) {// ignore condition 
        }
        // If the mask failed to parse, formatter is still null here and the field is built with no
        // mask. It then accepts any text with no sign that the mask was rejected.
        JFormattedTextField ftxt = new JFormattedTextField(formatter);
        ftxt.setPreferredSize(new Dimension(100, 25));
        ftxt.setFont(FONT_ARIAL_BOLD_13);
        return ftxt;
    }

    /**
     * Unlike the 100-, 200- and 300-pixel variants, no font is set, so the field keeps the
     * look-and-feel default font.
     */
    public static JFormattedTextField createFormattedTextField120(String str) {

        MaskFormatter formatter = null;
        try {
            formatter = new MaskFormatter(str);
        } catch (ParseException e) {// ignore condition 
        }
        // A null formatter here, from a rejected mask, gives a plain unmasked field, just as in
        // createFormattedTextField100.
        JFormattedTextField ftxt = new JFormattedTextField(formatter);
        ftxt.setPreferredSize(new Dimension(120, 23));

        return ftxt;
    }

    /**
     * 200-pixel masked field with the bold font. A rejected mask leaves it unmasked.
     */
    public static JFormattedTextField createFormattedTextField200(String str) {
        MaskFormatter formatter = null;
        try {
            formatter = new MaskFormatter(str);
        } catch (ParseException e) {// ignore condition 
        }
        JFormattedTextField ftxt = new JFormattedTextField(formatter);
        ftxt.setPreferredSize(new Dimension(200, 23));
        ftxt.setFont(FONT_ARIAL_BOLD_13);
        return ftxt;
    }

    /**
     * 300-pixel masked field; the mask rules and the null-formatter case match
     * createFormattedTextField100.
     */
    public static JFormattedTextField createFormattedTextField300(String str) {
        MaskFormatter formatter = null;
        try {
            formatter = new MaskFormatter(str);
        } catch (ParseException e) {// ignore condition 
        }
        JFormattedTextField ftxt = new JFormattedTextField(formatter);
        ftxt.setPreferredSize(new Dimension(300, 23));
        ftxt.setFont(FONT_ARIAL_BOLD_13);
        return ftxt;
    }

    /**
     * Narrow masked field with no font set, so it keeps the default font like the 120 and 70
     * variants.
     */
    public static JFormattedTextField createFormattedTextField50(String str) {
        MaskFormatter formatter = null;
        try {
            formatter = new MaskFormatter(str);
        } catch (ParseException e) {// ignore condition 
        }
        JFormattedTextField ftxt = new JFormattedTextField(formatter);
        ftxt.setPreferredSize(new Dimension(50, 23));
        return ftxt;
    }

    /**
     * 70-pixel masked field with no font set. A ParseException again leaves the formatter null.
     */
    public static JFormattedTextField createFormattedTextField70(String str) {
        MaskFormatter formatter = null;
        try {
            formatter = new MaskFormatter(str);
        } catch (ParseException e) {// ignore condition 
        }
        JFormattedTextField ftxt = new JFormattedTextField(formatter);
        ftxt.setPreferredSize(new Dimension(70, 23));
        return ftxt;
    }

    /**
     * Plain-font label with no size, so it takes the width of its text.
     */
    public static JLabel createLabel(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setFont(FONT_ARIAL_PLAIN_13);
        return lbl;
    }

    /**
     * Bold label sized by its text.
     */
    public static JLabel createLabelB(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setFont(FONT_ARIAL_BOLD_13);
        return lbl;
    }

    /**
     * Bold red label sized by its text.
     */
    public static JLabel createLabelBRed(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setFont(FONT_ARIAL_BOLD_13);
        lbl.setForeground(Color.RED);
        return lbl;
    }

    /**
     * The only difference from createLabel100B is the 25-pixel height; both are bold and blue.
     */
    public static JLabel createLabel100(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setPreferredSize(new Dimension(100, 25));
        lbl.setFont(FONT_ARIAL_BOLD_13);
        lbl.setForeground(Color.BLUE);
        return lbl;
    }

    public static JLabel createLabel100B(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setPreferredSize(new Dimension(100, 23));
        lbl.setFont(FONT_ARIAL_BOLD_13);
        lbl.setForeground(Color.BLUE);
        return lbl;
    }

    /**
     * 120-pixel label in blue. createLabel120B below has the same size and font but keeps the
     * default color.
     */
    public static JLabel createLabel120(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setPreferredSize(new Dimension(120, 23));
        lbl.setFont(FONT_ARIAL_BOLD_13);
        lbl.setForeground(Color.BLUE);
        return lbl;
    }

    public static JLabel createLabel120B(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setPreferredSize(new Dimension(120, 23));
        lbl.setFont(FONT_ARIAL_BOLD_13);
        return lbl;
    }

    /**
     * Uses the FONT_ARIAL_BOLD_24 constant inside the same 23-pixel height. Any glyphs taller than
     * that are clipped when the layout keeps the preferred size.
     */
    public static JLabel createLabel120B24(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setPreferredSize(new Dimension(120, 23));
        lbl.setFont(FONT_ARIAL_BOLD_24);
        return lbl;
    }

    /**
     * 150-pixel bold label in the default color. createLabel150B adds blue.
     */
    public static JLabel createLabel150(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setPreferredSize(new Dimension(150, 23));
        lbl.setFont(FONT_ARIAL_BOLD_13);
        return lbl;
    }

    public static JLabel createLabel150B(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setPreferredSize(new Dimension(150, 23));
        lbl.setFont(FONT_ARIAL_BOLD_13);
        lbl.setForeground(Color.BLUE);
        return lbl;
    }

    /**
     * createLabel200 and createLabel200B build identical labels: 200 by 23, bold and blue.
     */
    public static JLabel createLabel200(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setPreferredSize(new Dimension(200, 23));
        lbl.setFont(FONT_ARIAL_BOLD_13);
        lbl.setForeground(Color.BLUE);
        return lbl;
    }

    public static JLabel createLabel200B(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setPreferredSize(new Dimension(200, 23));
        lbl.setFont(FONT_ARIAL_BOLD_13);
        lbl.setForeground(Color.BLUE);
        return lbl;
    }

    /**
     * 200-pixel label with the FONT_ARIAL_BOLD_24 constant in blue.
     */
    public static JLabel createLabel200B24(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setPreferredSize(new Dimension(200, 23));
        lbl.setFont(FONT_ARIAL_BOLD_24);
        lbl.setForeground(Color.BLUE);
        return lbl;
    }

    /**
     * 240-pixel blue label, a width shared with createTextField240.
     */
    public static JLabel createLabel240(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setPreferredSize(new Dimension(240, 23));
        lbl.setFont(FONT_ARIAL_BOLD_13);
        lbl.setForeground(Color.BLUE);
        return lbl;
    }

    /**
     * createLabel300 is blue. createLabel300B, just below, keeps the default color.
     */
    public static JLabel createLabel300(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setPreferredSize(new Dimension(300, 23));
        lbl.setFont(FONT_ARIAL_BOLD_13);
        lbl.setForeground(Color.BLUE);
        return lbl;
    }

    public static JLabel createLabel300B(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setPreferredSize(new Dimension(300, 23));
        lbl.setFont(FONT_ARIAL_BOLD_13);
        return lbl;
    }

    /**
     * Same 24 font constant as createLabel200B24, widened to 300 pixels.
     */
    public static JLabel createLabel300B24(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setPreferredSize(new Dimension(300, 23));
        lbl.setFont(FONT_ARIAL_BOLD_24);
        lbl.setForeground(Color.BLUE);
        return lbl;
    }

    /**
     * createLabel400 keeps the default color, while createLabel400B sets blue.
     */
    public static JLabel createLabel400(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setPreferredSize(new Dimension(400, 23));
        lbl.setFont(FONT_ARIAL_BOLD_13);
        return lbl;
    }

    public static JLabel createLabel400B(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setPreferredSize(new Dimension(400, 23));
        lbl.setFont(FONT_ARIAL_BOLD_13);
        lbl.setForeground(Color.BLUE);
        return lbl;
    }

    /**
     * The only label using FONT_ARIAL_PLAIN_10 and an explicit black foreground. Its 600-pixel
     * width suits a long single line of text.
     */
    public static JLabel createLabel600(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setPreferredSize(new Dimension(600, 23));
        lbl.setFont(FONT_ARIAL_PLAIN_10);
        lbl.setForeground(Color.BLACK);
        return lbl;
    }

    /**
     * 50-pixel blue label, wide enough only for very short text.
     */
    public static JLabel createLabel50(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setPreferredSize(new Dimension(50, 23));
        lbl.setFont(FONT_ARIAL_BOLD_13);
        lbl.setForeground(Color.BLUE);
        return lbl;
    }

    /**
     * 500-pixel blue label.
     */
    public static JLabel createLabel500(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setPreferredSize(new Dimension(500, 23));
        lbl.setFont(FONT_ARIAL_BOLD_13);
        lbl.setForeground(Color.BLUE);
        return lbl;
    }

    /**
     * 70-pixel blue label, the same width as createFormattedTextField70.
     */
    public static JLabel createLabel70(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setPreferredSize(new Dimension(70, 23));
        lbl.setFont(FONT_ARIAL_BOLD_13);
        lbl.setForeground(Color.BLUE);
        return lbl;
    }

    /**
     * Red text with the 24 font constant and no preferred size, so the label grows with its text.
     */
    public static JLabel createLabelB24(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setFont(FONT_ARIAL_BOLD_24);
        lbl.setForeground(Color.RED);
        return lbl;
    }

    /**
     * Plain-font label fixed at 100 by 25.
     */
    public static JLabel createLabelW11(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setPreferredSize(new Dimension(100, 25));
        lbl.setFont(FONT_ARIAL_PLAIN_13);
        return lbl;
    }

    /**
     * 150 by 25 bold label in the default color.
     */
    public static JLabel createLabelW150(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setPreferredSize(new Dimension(150, 25));
        lbl.setFont(FONT_ARIAL_BOLD_13);
        return lbl;
    }

    /**
     * Same 100 by 25 size as createLabelW11 but with the bold font.
     */
    public static JLabel createLabelWB11(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setPreferredSize(new Dimension(100, 25));
        lbl.setFont(FONT_ARIAL_BOLD_13);
        return lbl;
    }

    /**
     * 120 by 23 label using FONT_ARIAL_BOLD_16.
     */
    public static JLabel createLabelWB16(String txt) {
        JLabel lbl = new JLabel(txt);
        lbl.setPreferredSize(new Dimension(120, 23));
        lbl.setFont(FONT_ARIAL_BOLD_16);
        return lbl;
    }

    /**
     * Builds an AWT Menu, which holds AWT MenuItem and CheckboxMenuItem entries such as those made
     * by createMenuItem and createCheckBoxMenuItem.
     */
    public static Menu createMenu(String txt) {
        Menu menu = new Menu(txt);
        menu.setFont(FONT_ARIAL_PLAIN_13);
        return menu;
    }

    /**
     * Swing counterpart of createMenu, for JMenuBar and JMenuItem entries.
     */
    public static JMenu createMenu12(String txt) {
        JMenu menu = new JMenu(txt);
        menu.setFont(FONT_ARIAL_PLAIN_13);
        return menu;
    }

    /**
     * The listener is already typed as ActionListener, so no cast can fail here. It fires when the
     * AWT item is chosen.
     */
    public static MenuItem createMenuItem(ActionListener lnr, String txt) {
        MenuItem item = new MenuItem(txt);
        item.addActionListener(lnr);
        item.setFont(FONT_ARIAL_PLAIN_13);
        return item;
    }

    /**
     * Unlike the other factories, this one also places the item. The JMenu creates it from the
     * Action, so its text, enabled state and action events come from that Action.
     */
    public static JMenuItem createMenuItem12(JMenu menu, Action act) {
        // menu.add both creates and appends the item. Calling this twice with one Action gives two
        // menu entries tied to the same Action.
        JMenuItem item = menu.add(act);
        // The value stored under ACCELERATOR_KEY must be a KeyStroke or absent; any other type
        // makes this cast throw ClassCastException.
        KeyStroke keyStroke = (KeyStroke) act.getValue(Action.ACCELERATOR_KEY);
        // With no accelerator stored in the Action, the item keeps whatever accelerator the menu
        // gave it.
        if (keyStroke != null) {
            item.setAccelerator(keyStroke);
        }
        item.setFont(FONT_ARIAL_PLAIN_13);
        return item;
    }

    /**
     * The panel must implement ActionListener or the cast throws. The item is not added to any
     * menu, so the caller must add it.
     */
    public static JMenuItem createMenuItem12(JPanel lnr, String txt) {
        JMenuItem item = new JMenuItem(txt);
        item.addActionListener((ActionListener) lnr);
        item.setFont(FONT_ARIAL_PLAIN_13);
        return item;
    }

    /**
     * Each typed character is shown as '*'. Read the content through getPassword, which returns a
     * char array.
     */
    public static JPasswordField createPasswordField150() {
        JPasswordField ptxt = new JPasswordField();
        ptxt.setEchoChar('*');
        ptxt.setFont(FONT_ARIAL_BOLD_13);
        ptxt.setPreferredSize(new Dimension(150, 23));
        return ptxt;
    }

    /**
     * 200-pixel password field with the same echo character and font.
     */
    public static JPasswordField createPasswordField200() {
        JPasswordField ptxt = new JPasswordField();
        ptxt.setEchoChar('*');
        ptxt.setFont(FONT_ARIAL_BOLD_13);
        ptxt.setPreferredSize(new Dimension(200, 23));
        return ptxt;
    }

    /**
     * 300-pixel password field with the same echo character and font.
     */
    public static JPasswordField createPasswordField300() {
        JPasswordField ptxt = new JPasswordField();
        ptxt.setEchoChar('*');
        ptxt.setFont(FONT_ARIAL_BOLD_13);
        ptxt.setPreferredSize(new Dimension(300, 23));
        return ptxt;
    }

    /**
     * The button is not put in a ButtonGroup, so it is not exclusive on its own. When grouped
     * later, ButtonGroup.add deselects any added button that is selected while the group already
     * holds a selection, so only the first pre-selected button stays on.
     */
    public static JRadioButton createRadio(String text, boolean selected) {
        JRadioButton rad = new JRadioButton(text);
        rad.setFont(FONT_ARIAL_BOLD_13);
        rad.setSelected(selected);
        return rad;
    }

    /**
     * Same as createRadio with blue text.
     */
    public static JRadioButton createRadioB(String text, boolean selected) {
        JRadioButton rad = new JRadioButton(text);
        rad.setFont(FONT_ARIAL_BOLD_13);
        rad.setForeground(Color.BLUE);
        rad.setSelected(selected);
        return rad;
    }

    /**
     * The only fixed-size radio factory that uses the plain font; the 200 and 300 variants use
     * bold.
     */
    public static JRadioButton createRadio120(String text, boolean selected) {
        JRadioButton rad = new JRadioButton(text);
        rad.setPreferredSize(new Dimension(120, 23));
        rad.setFont(FONT_ARIAL_PLAIN_13);
        rad.setSelected(selected);
        return rad;
    }

    /**
     * 200-pixel bold radio; grouping follows the same rule as createRadio.
     */
    public static JRadioButton createRadio200(String text, boolean selected) {
        JRadioButton rad = new JRadioButton(text);
        rad.setPreferredSize(new Dimension(200, 23));
        rad.setFont(FONT_ARIAL_BOLD_13);
        rad.setSelected(selected);
        return rad;
    }

    /**
     * 300-pixel bold radio; grouping follows the same rule as createRadio.
     */
    public static JRadioButton createRadio300(String text, boolean selected) {
        JRadioButton rad = new JRadioButton(text);
        rad.setPreferredSize(new Dimension(300, 23));
        rad.setFont(FONT_ARIAL_BOLD_13);
        rad.setSelected(selected);
        return rad;
    }

    /**
     * JTextField(String) sets no column count, so the width comes only from the preferred size
     * below, here 100 by 25 instead of the usual 23 height.
     */
    public static JTextField createTextField100(String txt) {
        JTextField txtField = new JTextField(txt);
        txtField.setPreferredSize(new Dimension(100, 25));
        txtField.setFont(FONT_ARIAL_BOLD_13);
        return txtField;
    }

    /**
     * Empty 120-pixel field; getText returns an empty string until the user types.
     */
    public static JTextField createTextField120() {
        JTextField txt = new JTextField();
        txt.setPreferredSize(new Dimension(120, 23));
        txt.setFont(FONT_ARIAL_BOLD_13);
        return txt;
    }

    /**
     * 120-pixel field starting with the given text, which the user can edit or clear.
     */
    public static JTextField createTextField120(String txt) {
        JTextField txtField = new JTextField(txt);
        txtField.setPreferredSize(new Dimension(120, 23));
        txtField.setFont(FONT_ARIAL_BOLD_13);
        return txtField;
    }

    /**
     * Empty 200-pixel field with the bold font.
     */
    public static JTextField createTextField200() {
        JTextField txt = new JTextField();
        txt.setPreferredSize(new Dimension(200, 23));
        txt.setFont(FONT_ARIAL_BOLD_13);
        return txt;
    }

    /**
     * 200-pixel field prefilled with the given text.
     */
    public static JTextField createTextField200(String txt) {
        JTextField txtField = new JTextField(txt);
        txtField.setPreferredSize(new Dimension(200, 23));
        txtField.setFont(FONT_ARIAL_BOLD_13);
        return txtField;
    }

    /**
     * 240-pixel prefilled field, matching the width of createLabel240.
     */
    public static JTextField createTextField240(String txt) {
        JTextField txtField = new JTextField(txt);
        txtField.setPreferredSize(new Dimension(240, 23));
        txtField.setFont(FONT_ARIAL_BOLD_13);
        return txtField;
    }

    /**
     * Empty 275-pixel field, one of the odd widths such as 485 used for specific rows.
     */
    public static JTextField createTextField275() {
        JTextField txt = new JTextField();
        txt.setPreferredSize(new Dimension(275, 23));
        txt.setFont(FONT_ARIAL_BOLD_13);
        return txt;
    }

    /**
     * Empty 300-pixel field.
     */
    public static JTextField createTextField300() {
        JTextField txt = new JTextField();
        txt.setPreferredSize(new Dimension(300, 23));
        txt.setFont(FONT_ARIAL_BOLD_13);
        return txt;
    }

    /**
     * 300-pixel prefilled field.
     */
    public static JTextField createTextField300(String txt) {
        JTextField txtField = new JTextField(txt);
        txtField.setPreferredSize(new Dimension(300, 23));
        txtField.setFont(FONT_ARIAL_BOLD_13);
        return txtField;
    }

    /**
     * Empty 360-pixel field.
     */
    public static JTextField createTextField360() {
        JTextField txt = new JTextField();
        txt.setPreferredSize(new Dimension(360, 23));
        txt.setFont(FONT_ARIAL_BOLD_13);
        return txt;
    }

    /**
     * 360-pixel field prefilled with the given text.
     */
    public static JTextField createTextField360(String txt) {
        JTextField txtField = new JTextField(txt);
        txtField.setPreferredSize(new Dimension(360, 23));
        txtField.setFont(FONT_ARIAL_BOLD_13);
        return txtField;
    }

    /**
     * Empty 400-pixel field.
     */
    public static JTextField createTextField400() {
        JTextField txt = new JTextField();
        txt.setPreferredSize(new Dimension(400, 23));
        txt.setFont(FONT_ARIAL_BOLD_13);
        return txt;
    }

    /**
     * Empty 485-pixel field.
     */
    public static JTextField createTextField485() {
        JTextField txt = new JTextField();
        txt.setPreferredSize(new Dimension(485, 23));
        txt.setFont(FONT_ARIAL_BOLD_13);
        return txt;
    }

    /**
     * Empty 50-pixel field, wide enough for a few characters.
     */
    public static JTextField createTextField50() {
        JTextField txt = new JTextField();
        txt.setPreferredSize(new Dimension(50, 23));
        txt.setFont(FONT_ARIAL_BOLD_13);
        return txt;
    }

    /**
     * Empty 500-pixel field.
     */
    public static JTextField createTextField500() {
        JTextField txt = new JTextField();
        txt.setPreferredSize(new Dimension(500, 23));
        txt.setFont(FONT_ARIAL_BOLD_13);
        return txt;
    }

    /**
     * 500-pixel field prefilled with the given text.
     */
    public static JTextField createTextField500(String txt) {
        JTextField txtField = new JTextField(txt);
        txtField.setPreferredSize(new Dimension(500, 23));
        txtField.setFont(FONT_ARIAL_BOLD_13);
        return txtField;
    }

    /**
     * Empty 600-pixel field.
     */
    public static JTextField createTextField600() {
        JTextField txt = new JTextField();
        txt.setPreferredSize(new Dimension(600, 23));
        txt.setFont(FONT_ARIAL_BOLD_13);
        return txt;
    }

    /**
     * Empty 700-pixel field.
     */
    public static JTextField createTextField700() {
        JTextField txt = new JTextField();
        txt.setPreferredSize(new Dimension(700, 23));
        txt.setFont(FONT_ARIAL_BOLD_13);
        return txt;
    }

    /**
     * Widest field here, 850 pixels, starting with the given text.
     */
    public static JTextField createTextField850(String txt) {
        JTextField txtField = new JTextField(txt);
        txtField.setPreferredSize(new Dimension(850, 23));
        txtField.setFont(FONT_ARIAL_BOLD_13);
        return txtField;
    }

    public static JTextField createTextField90() {
        JTextField txt = new JTextField();
        txt.setPreferredSize(new Dimension(90, 23));
        txt.setFont(FONT_ARIAL_BOLD_13);
        // With right-to-left orientation and the default leading alignment, typed text lines up
        // against the right edge. For example, "42" sits at the right end of the 90-pixel box.
        txt.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        return txt;
    }

}
