/*
 * Binds PublishCitiesActivity's form views: common text fields, the fangwu, qiche and zhaopin
 * field groups (each with a LinearLayout container), the contact fields, the agreement checkbox
 * and the publish button. Six of these views also get click handlers, and all of them forward to
 * the activity's single onClick(View), so that method has to tell them apart by the view it
 * receives. The clickable views are also kept in fields of this class, because unbind must detach
 * their listeners after the target fields are nulled. Each lookup is required, so the layout must
 * contain every id with a matching view type.
 */
package com.telravo.cities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class PublishCitiesActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PublishCitiesActivity target;

    /**
     * Views that have click listeners, held here so unbind can remove those listeners; each is the
     * same object as the matching target field.
     */
    private View shijianClickView;
    private View dianticlickView;
    private View shangpaishijianClickView;
    private View chengshiClickView;
    private View agreementClickView;
    private View publishClickView;

    @UiThread
    public PublishCitiesActivity_ViewBinding(PublishCitiesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishCitiesActivity_ViewBinding(PublishCitiesActivity target, View source) {
        super(target, source);

        this.target = target;

        // Reused for each clickable view: it is found untyped first so the listener can be set on
        // it, then cast into the target field.
        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
        target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", EditText.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
        target.rclvImage = Utils.findRequiredViewAsType(source, R.id.rclv_image, "field 'rclvImage'", RecyclerView.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
        target.baseFangwuMingzi = Utils.findRequiredViewAsType(source, R.id.base_fangwu_mingzi, "field 'baseFangwuMingzi'", EditText.class);
        target.baseFangwuLouceng = Utils.findRequiredViewAsType(source, R.id.base_fangwu_louceng, "field 'baseFangwuLouceng'", EditText.class);
        target.baseFangwuMianji = Utils.findRequiredViewAsType(source, R.id.base_fangwu_mianji, "field 'baseFangwuMianji'", EditText.class);
        target.baseFangwuHuxing = Utils.findRequiredViewAsType(source, R.id.base_fangwu_huxing, "field 'baseFangwuHuxing'", EditText.class);
        target.baseFangwuChaoxiang = Utils.findRequiredViewAsType(source, R.id.base_fangwu_chaoxiang, "field 'baseFangwuChaoxiang'", EditText.class);
        target.baseFangwuZhuangxiu = Utils.findRequiredViewAsType(source, R.id.base_fangwu_zhuangxiu, "field 'baseFangwuZhuangxiu'", EditText.class);
        // For each clickable field the view is found once and then cast, and the error message
        // names both the field and the onClick method, so a missing view reports both bindings.
        view = Utils.findRequiredView(source, R.id.base_fangwu_shijian, "field 'baseFangwuShijian' and method 'onClick'");
        target.baseFangwuShijian = Utils.castView(view, R.id.base_fangwu_shijian, "field 'baseFangwuShijian'", TextView.class);
        shijianClickView = view;
        // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it
        // after the current one, so a rapid double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, which the activity's onClick uses to tell the six
                // sources apart.
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.base_fangwu_dianti, "field 'baseFangwuDianti' and method 'onClick'");
        target.baseFangwuDianti = Utils.castView(view, R.id.base_fangwu_dianti, "field 'baseFangwuDianti'", TextView.class);
        dianticlickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Bound as a LinearLayout, so the view at this id must be a LinearLayout, or binding
        // throws.
        target.citiesPublishRoomLl = Utils.findRequiredViewAsType(source, R.id.cities_publish_room_ll, "field 'citiesPublishRoomLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.base_qiche_shangpaishijian, "field 'baseQicheShangpaishijian' and method 'onClick'");
        target.baseQicheShangpaishijian = Utils.castView(view, R.id.base_qiche_shangpaishijian, "field 'baseQicheShangpaishijian'", TextView.class);
        shangpaishijianClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.baseQicheLicheng = Utils.findRequiredViewAsType(source, R.id.base_qiche_licheng, "field 'baseQicheLicheng'", EditText.class);
        target.baseQichePailiang = Utils.findRequiredViewAsType(source, R.id.base_qiche_pailiang, "field 'baseQichePailiang'", EditText.class);
        target.baseQicheBianshu = Utils.findRequiredViewAsType(source, R.id.base_qiche_bianshu, "field 'baseQicheBianshu'", EditText.class);
        target.baseQicheYanse = Utils.findRequiredViewAsType(source, R.id.base_qiche_yanse, "field 'baseQicheYanse'", EditText.class);
        target.baseQicheZuoweishu = Utils.findRequiredViewAsType(source, R.id.base_qiche_zuoweishu, "field 'baseQicheZuoweishu'", EditText.class);
        view = Utils.findRequiredView(source, R.id.base_qiche_chengshi, "field 'baseQicheChengshi' and method 'onClick'");
        target.baseQicheChengshi = Utils.castView(view, R.id.base_qiche_chengshi, "field 'baseQicheChengshi'", TextView.class);
        chengshiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.citiesPublishCityLl = Utils.findRequiredViewAsType(source, R.id.cities_publish_city_ll, "field 'citiesPublishCityLl'", LinearLayout.class);
        target.baseZhaopinRenshu = Utils.findRequiredViewAsType(source, R.id.base_zhaopin_renshu, "field 'baseZhaopinRenshu'", EditText.class);
        target.baseZhaopinJingyan = Utils.findRequiredViewAsType(source, R.id.base_zhaopin_jingyan, "field 'baseZhaopinJingyan'", EditText.class);
        target.baseZhaopinXueli = Utils.findRequiredViewAsType(source, R.id.base_zhaopin_xueli, "field 'baseZhaopinXueli'", EditText.class);
        target.baseZhaopinGuimo = Utils.findRequiredViewAsType(source, R.id.base_zhaopin_guimo, "field 'baseZhaopinGuimo'", EditText.class);
        target.baseZhaopinXingzhi = Utils.findRequiredViewAsType(source, R.id.base_zhaopin_xingzhi, "field 'baseZhaopinXingzhi'", EditText.class);
        target.baseZhaopinHangye = Utils.findRequiredViewAsType(source, R.id.base_zhaopin_hangye, "field 'baseZhaopinHangye'", EditText.class);
        target.citiesPublishZhaopinLl = Utils.findRequiredViewAsType(source, R.id.cities_publish_zhaopin_ll, "field 'citiesPublishZhaopinLl'", LinearLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        // The checkbox gets no listener here; its state is only read through the field, while the
        // agreement text next to it is the clickable one.
        target.agreeAgreementCk = Utils.findRequiredViewAsType(source, R.id.agree_agreement_ck, "field 'agreeAgreementCk'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onClick'");
        target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
        agreementClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.publish, "field 'publish' and method 'onClick'");
        // The cast requires the view at this id to be a Button or a subclass of it.
        target.publish = Utils.castView(view, R.id.publish, "field 'publish'", Button.class);
        publishClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        PublishCitiesActivity target = this.target;
        // The target is cleared first, so a second unbind throws IllegalStateException instead of
        // touching the nulled views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.introduce = null;
        target.price = null;
        target.rclvImage = null;
        target.location = null;
        target.baseFangwuMingzi = null;
        target.baseFangwuLouceng = null;
        target.baseFangwuMianji = null;
        target.baseFangwuHuxing = null;
        target.baseFangwuChaoxiang = null;
        target.baseFangwuZhuangxiu = null;
        target.baseFangwuShijian = null;
        target.baseFangwuDianti = null;
        target.citiesPublishRoomLl = null;
        target.baseQicheShangpaishijian = null;
        target.baseQicheLicheng = null;
        target.baseQichePailiang = null;
        target.baseQicheBianshu = null;
        target.baseQicheYanse = null;
        target.baseQicheZuoweishu = null;
        target.baseQicheChengshi = null;
        target.citiesPublishCityLl = null;
        target.baseZhaopinRenshu = null;
        target.baseZhaopinJingyan = null;
        target.baseZhaopinXueli = null;
        target.baseZhaopinGuimo = null;
        target.baseZhaopinXingzhi = null;
        target.baseZhaopinHangye = null;
        target.citiesPublishZhaopinLl = null;
        target.name = null;
        target.phone = null;
        target.agreeAgreementCk = null;
        target.agreement = null;
        target.publish = null;

        // Listeners are removed through the held views rather than the target fields, since those
        // were nulled just above; this drops the anonymous listeners' reference to the activity.
        shijianClickView.setOnClickListener(null);
        shijianClickView = null;
        dianticlickView.setOnClickListener(null);
        dianticlickView = null;
        shangpaishijianClickView.setOnClickListener(null);
        shangpaishijianClickView = null;
        chengshiClickView.setOnClickListener(null);
        chengshiClickView = null;
        agreementClickView.setOnClickListener(null);
        agreementClickView = null;
        publishClickView.setOnClickListener(null);
        publishClickView = null;

        // The superclass unbind runs last, after this class has released its own views.
        super.unbind();
    }
}
