// Stand-in for the SuperNova-Emoji library's EmojIconActions, which no registry here serves:
// the emoji button toggles a small panel of emoji added to the root view; a tapped emoji
// is inserted into the edit text at the cursor.
package hani.momanii.supernova_emoji_library.Actions;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public class EmojIconActions {

    public interface KeyboardListener {
        void onKeyboardOpen();

        void onKeyboardClose();
    }

    private static final int[] EMOJI = {
            0x1F600, 0x1F602, 0x1F60A, 0x1F60D, 0x1F60E, 0x1F622,
            0x1F44D, 0x1F64F, 0x2764, 0x1F389, 0x1F4DA, 0x2705
    };
    private static final int PER_ROW = 6;

    private final Context context;
    private final View rootView;
    private final EmojiconEditText editText;
    private final ImageView emojiButton;
    private int keyboardIcon;
    private int smileyIcon;
    private KeyboardListener listener;
    private LinearLayout panel;

    public EmojIconActions(Context context, View rootView, EmojiconEditText editText, ImageView emojiButton) {
        this.context = context;
        this.rootView = rootView;
        this.editText = editText;
        this.emojiButton = emojiButton;
    }

    public void setIconsIds(int keyboardIcon, int smileyIcon) {
        this.keyboardIcon = keyboardIcon;
        this.smileyIcon = smileyIcon;
        updateIcon();
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub the button only toggles a panel of twelve fixed emoji, added straight into the
     * root view. The library instead opens a popup of emoji pages in the soft keyboard's area.
     */
    public void ShowEmojIcon() {
        if (emojiButton == null) {
            return;
        }
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    closePanel();
                } else {
                    openPanel();
                }
            }
        });
        updateIcon();
    }

    private boolean isShowing() {
        return panel != null && panel.getVisibility() == View.VISIBLE;
    }

    private void openPanel() {
        if (panel == null) {
            panel = buildPanel();
            attachPanel();
        }
        panel.setVisibility(View.VISIBLE);
        updateIcon();
        // The listener fires when this panel is shown or hidden, not when the soft keyboard opens
        // or closes as it does in the library.
        if (listener != null) {
            listener.onKeyboardOpen();
        }
    }

    private void closePanel() {
        if (panel != null) {
            panel.setVisibility(View.GONE);
        }
        updateIcon();
        if (listener != null) {
            listener.onKeyboardClose();
        }
    }

    private void updateIcon() {
        if (emojiButton == null) {
            return;
        }
        int icon = isShowing() ? keyboardIcon : smileyIcon;
        if (icon != 0) {
            emojiButton.setImageResource(icon);
        }
    }

    private LinearLayout buildPanel() {
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        grid.setBackgroundColor(Color.WHITE);
        grid.setElevation(8f);
        LinearLayout row = null;
        for (int i = 0; i < EMOJI.length; i++) {
            if (i % PER_ROW == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                grid.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            final String emoji = new String(Character.toChars(EMOJI[i]));
            TextView item = new TextView(context);
            item.setText(emoji);
            item.setTextSize(24f);
            item.setGravity(Gravity.CENTER);
            item.setPadding(8, 16, 8, 16);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    insert(emoji);
                }
            });
            row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return grid;
    }

    private void attachPanel() {
        if (!(rootView instanceof ViewGroup)) {
            return;
        }
        ViewGroup root = (ViewGroup) rootView;
        if (root instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View bar = childContaining(root, editText);
            if (bar != null && bar != editText && bar.getId() != View.NO_ID) {
                lp.addRule(RelativeLayout.ABOVE, bar.getId());
            } else {
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
            root.addView(panel, lp);
        } else {
            root.addView(panel, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    // The direct child of root that holds the view (e.g. the input bar), or null.
    private static View childContaining(ViewGroup root, View view) {
        View current = view;
        while (current != null) {
            ViewParent parent = current.getParent();
            if (parent == root) {
                return current;
            }
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    private void insert(String emoji) {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        if (text == null) {
            editText.setText(emoji);
            editText.setSelection(emoji.length());
            return;
        }
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0 || end < 0) {
            start = text.length();
            end = start;
        }
        int from = Math.min(start, end);
        int to = Math.max(start, end);
        text.replace(from, to, emoji);
        editText.setSelection(from + emoji.length());
    }
}
