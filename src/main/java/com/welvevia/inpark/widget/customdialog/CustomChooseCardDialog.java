/*
 * Lists a user's car cards by plate number in a bottom dialog 0.9 of the screen width, with a
 * title, a cancel button and an add-card button that can be hidden. The list is sized in initView
 * to show at most three rows. Clicks go to the OnChooseDialogClickListener: cancel, add card, or
 * the position of the tapped row, which the caller maps back to its own list. No click closes the
 * dialog here, so the listener must dismiss it.
 */
package com.welvevia.inpark.widget.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.CarCardInfo;
import com.welvevia.inpark.interfaces.OnChooseDialogClickListener;
import com.welvevia.inpark.utils.InparkUtils;

import java.util.List;

public class CustomChooseCardDialog extends Dialog {


    private Context mContext;
    private String title;
    private List<CarCardInfo.Data.CardInfo> carCardInfoList;
    /**
     * Defaults to true, so the add-card button shows when the one-argument constructor is used.
     */
    private boolean ifshowAddCard = true;
    private ListView choose_cardialog_listview;
    private TextView cancel, title_tv, add_card;
    private OnChooseDialogClickListener mOnchooseDialogClickListener;

    /**
     * click the dialog with listener
     */

    public void setmOnchooseDialogClickListener(OnChooseDialogClickListener onchooseDialogClickListener) {
        this.mOnchooseDialogClickListener = onchooseDialogClickListener;
    }


    /**
     * This constructor leaves the title and the card list null, which gives a list of height 0 and
     * no rows.
     */
    public CustomChooseCardDialog(Context context) {
        super(context, R.style.choose_card_dialog);
        mContext = context;
    }

    /**
     * The list is kept, not copied, so positions reported to the listener index the caller's own
     * list.
     */
    public CustomChooseCardDialog(Context context, String title, List<CarCardInfo.Data.CardInfo> carCardInfoList, boolean ifShowAdd) {
        this(context);
        this.title = title;
        this.carCardInfoList = carCardInfoList;
        this.ifshowAddCard = ifShowAdd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_card_dialog);
        initView();
        // initView runs first, because initData uses the views it looks up.
        initData();

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (dialogWindow.getWindowManager().getDefaultDisplay().getWidth() * 0.9); // 宽度为屏幕宽度*0.9
        // With bottom gravity, y lifts the dialog 20 pixels above the bottom edge.
        lp.y = 20;
        dialogWindow.setAttributes(lp);
    }


    private void setAdapter() {
        choose_cardialog_listview.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null list counts as empty, so getItem and getView are never asked for a row.
                return carCardInfoList == null ? 0 : carCardInfoList.size();
            }

            @Override
            public Object getItem(int position) {
                return carCardInfoList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder vh;
                // Rows are inflated once and reused with their ViewHolder, so getView only sets
                // the plate text on a reused row.
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.choose_card_item, null);
                    vh = new ViewHolder();
                    vh.name = ((TextView) convertView.findViewById(R.id.car_card_tv));
                    convertView.setTag(vh);
                } else {
                    vh = (ViewHolder) convertView.getTag();
                }
                vh.name.setText(carCardInfoList.get(position).getCarNo());
                return convertView;
            }
        });
    }

    private void initData() {
        if (ifshowAddCard) {
            add_card.setVisibility(View.VISIBLE);
        } else {
            add_card.setVisibility(View.GONE);
        }
        setAdapter();
        title_tv.setText(title);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnchooseDialogClickListener != null) {
                    mOnchooseDialogClickListener.OnCancelClickListener();
                }
            }
        });
        add_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnchooseDialogClickListener != null) {
                    mOnchooseDialogClickListener.OnAddCarCardClicklistener();
                }
            }
        });

        choose_cardialog_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnchooseDialogClickListener != null) {
                    // Passes only the row position; the caller reads the card from its own list.
                    mOnchooseDialogClickListener.OnChooseItemClickListener(position);
                }
            }
        });
    }

    private void initView() {
        cancel = (TextView) findViewById(R.id.choose_car_cancel);
        title_tv = (TextView) findViewById(R.id.choose_cardialog_title);
        add_card = (TextView) findViewById(R.id.choose_cardialog_addcard);
        choose_cardialog_listview = (ListView) findViewById(R.id.choose_cardialog_recyclerview);
        // The cast needs the list's parent in choose_card_dialog to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) choose_cardialog_listview.getLayoutParams();
        // 最多显示三行，超出则滚动
        if (carCardInfoList == null) {
            // Each row is taken as 50 dp: 2 cards give 100 dp, and 5 cards are capped at 150 dp
            // and scroll.
            layoutParams.height = 0;
        } else if (carCardInfoList.size() <= 3) {
            layoutParams.height = InparkUtils.dp2px(mContext, carCardInfoList.size() * 50);
        } else {
            layoutParams.height = InparkUtils.dp2px(mContext, 150);
        }
        choose_cardialog_listview.setLayoutParams(layoutParams);
    }


    /**
     * Holds the plate text view of a row, so a reused row needs no new lookup.
     */
    static class ViewHolder {
        public TextView name;
    }
}
