/*
 * Shows one message's date, title and content. The intent's classType picks the message kind: "1"
 * reads an AccountMsgBean extra and uses the notification title. Any other value, including a
 * missing one, reads an OrderMsgBean extra and uses the my-messages title.
 */
package com.welvevia.inpark.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xunku.base.TitleFactory.T_Style_1_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_1_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.welvevia.inpark.R;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.message.AccountMsgBean;
import com.welvevia.inpark.bean.message.OrderMsgBean;

public class MessageDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_message_date)
    TextView tvMessageDate;
    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;
    @BindView(R.id.tv_message_content)
    TextView tvMessageContent;

    private String classType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before anything else in onCreate, so both initView and getTopBar see the intent's
        // value. A missing extra gives null, which takes the OrderMsgBean path.
        classType = getIntent().getStringExtra("classType");
        setContentView(R.layout.activity_message_details);
        ButterKnife.bind(this);
        initView();
        
    }

    private void initView() {
        setViewType(StateViews.TYPE_CONTENT);
        if ("1".equals(classType)) {
            // The bean comes from the serialized extra named after its class; its three getters
            // fill the three bound text views.
            AccountMsgBean msgBean = (AccountMsgBean) getIntent().getSerializableExtra("AccountMsgBean");
            tvMessageDate.setText(msgBean.getCreateTime());
            tvMessageTitle.setText(msgBean.getTitle());
            tvMessageContent.setText(msgBean.getContent());
        } else {
            OrderMsgBean msgBean = (OrderMsgBean) getIntent().getSerializableExtra("OrderMsgBean");
            tvMessageDate.setText(msgBean.getCreateTime());
            tvMessageTitle.setText(msgBean.getTitle());
            tvMessageContent.setText(msgBean.getContent());
        }
    }

    @Override
    protected View getTopBar() {
        // Both branches build the same title bar with a back action that just finishes; only the
        // centre text differs.
        T_Style_1_Factory t_style_1_factory = "1".equals(classType) ?
                new T_Style_1_Factory.Builder(this)
                .setCenterString("通知")
                .setCallBack(new Style_1_Callback() {

                    @Override
                    public void leftClick() {
                        finish();
                    }
                }).build() :
                new T_Style_1_Factory.Builder(this)
                        .setCenterString("我的消息")
                        .setCallBack(new Style_1_Callback() {

                            @Override
                            public void leftClick() {
                                finish();
                            }
                        }).build();
        return t_style_1_factory.getTitleView();

    }

    @Override
    protected void reLoad() {

    }
}
