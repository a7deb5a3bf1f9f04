/*
 * Renders one ListView row per element of a mixed, untyped list, choosing the layout and holder by
 * the element's runtime class. setData stores the list, and getCount, getItem and getView all read
 * it, so setData must come before the first layout pass. getView reuses convertView by reading its
 * tag as a holder, or else inflates the matching layout and tags it with a new holder. It then
 * copies the element's fields into the holder's views. Each holder fills its annotated fields
 * through ButterKnife.bind in its constructor.
 */
package com.belvalin.sgstv2.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.entity.AgentSearchListItem;
import com.belvalin.sgstv2.entity.CompanyBasicListItem;
import com.belvalin.sgstv2.entity.ComplainQueryResult;
import com.belvalin.sgstv2.entity.ProgressQueryResult;
import com.belvalin.sgstv2.entity.Type;
import com.belvalin.sgstv2.entity.YearlyInfo;

import java.util.List;

public class ListAdapter extends BaseAdapter {
    /**
     * Used for inflation and for loading drawables and colors in getView.
     */
    private Context context;
    /**
     * A raw List lets one adapter carry any of the supported element classes, since getView
     * dispatches on each element's class.
     */
    private List fulldata;
    private String type;

    public ListAdapter(Context context,String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so a caller that swaps
     * data on a shown list must notify the view itself.
     */
    public void setData(List data) {
        this.fulldata = data;
    }

    @Override
    public int getCount() {
        // The count reads the stored list directly, so additions to that same list object change
        // it.
        return fulldata.size();
    }

    @Override
    public Object getItem(int position) {
        return fulldata.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not follow an element when the data changes.
        return position;
    }

    /**
     * getViewTypeCount is not overridden, so a recycled row of any kind can arrive here. Each tag
     * cast holds only while every element maps to the same holder class. A ProgressQueryResult
     * with an accept org and one without count as two different classes, so those branches reuse
     * a row only when its tag holds their own holder.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object o = fulldata.get(position);
        if (o instanceof CompanyBasicListItem) {
            BasicViewHolder viewHolder = null;
            if (convertView != null) {
                viewHolder = (BasicViewHolder) convertView.getTag();
            } else {
                // View.inflate with a null root does not apply the layout root's own layout
                // params, unlike the parent-aware inflate used for Type rows.
                convertView = View.inflate(context, R.layout.view_list_basic_item, null);
                viewHolder = new BasicViewHolder(convertView);
                convertView.setTag(viewHolder);
            }

            String status = ((CompanyBasicListItem) o).getCompanyStatus();

            viewHolder.name.setText(((CompanyBasicListItem) o).getEntName());
            // For address type X and address Y, the row shows "X：Y", joined by a full-width colon.
            viewHolder.addr.setText(((CompanyBasicListItem) o).getAddressType()+"："+((CompanyBasicListItem) o).getAddress());
            viewHolder.status.setText("企业状态："+status);
            // Putting the literal first keeps a null status on the unsure-icon branch instead of
            // throwing.
            if ("确立".equals(status)) {
                viewHolder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icons_com_sure));
            } else {
                viewHolder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icons_com_unsure));
            }
        } else if(o instanceof Type){
            TypeViewHolder viewHolder = null;
            if(convertView != null){
                viewHolder = (TypeViewHolder) convertView.getTag();
            }else{
                // Passing parent with attachToRoot false keeps the root's layout params without
                // adding the row to the list, which ListView does itself.
                convertView = LayoutInflater.from(context).inflate(R.layout.view_list_office_select_item, parent, false);
                viewHolder = new TypeViewHolder(convertView);
                convertView.setTag(viewHolder);
            }

            Type tp = (Type) o;
            viewHolder.name.setText(tp.getName());
        } else if(o instanceof AgentSearchListItem){
            AgentViewHolder viewHolder = null;
            if(convertView!=null){
                viewHolder = (AgentViewHolder) convertView.getTag();
            }else{
                convertView = View.inflate(context, R.layout.view_list_agent_item, null);
                viewHolder =new AgentViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            viewHolder.name.setText(((AgentSearchListItem) o).getName());
            viewHolder.num.setText(((AgentSearchListItem) o).getSerialNo());
            viewHolder.agent_class.setText(((AgentSearchListItem) o).getType());
            viewHolder.comName.setText(((AgentSearchListItem) o).getEntName());
        } else if(o instanceof ProgressQueryResult) {
            // A non-null accept org selects the layout with an office line. A null one selects the
            // shorter layout without it.
            if(((ProgressQueryResult) o).getAcceptOrg() != null){
                ComNameViewHolder viewHolder = null;
                if(convertView != null && convertView.getTag() instanceof ComNameViewHolder){
                    viewHolder = (ComNameViewHolder) convertView.getTag();
                }else{
                    // The freshly inflated row replaces convertView and is the view that getView
                    // returns.
                    convertView = View.inflate(context,R.layout.view_list_com_name_item, null);
                    viewHolder = new ComNameViewHolder(convertView);
                    convertView.setTag(viewHolder);
                }

                viewHolder.comName.setText(((ProgressQueryResult) o).getEntName());
                viewHolder.time.setText(((ProgressQueryResult) o).getAcceptDate());
                viewHolder.acceptOffice.setText(((ProgressQueryResult) o).getAcceptOrg());
                String status = ((ProgressQueryResult) o).getStatus();
                // Only this exact status gets the checking icon and gray text. Any other value,
                // null included, shows the approved icon in green.
                if("审核中".equals(status)){
                    viewHolder.icon.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.icons_checking));
                    viewHolder.status.setTextColor(ContextCompat.getColor(context,R.color.gray));
                }else {
                    viewHolder.icon.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.icons_approved));
                    viewHolder.status.setTextColor(ContextCompat.getColor(context,R.color.green));
                }
                viewHolder.status.setText(status);
            }else {
                // Same as the branch above minus the office line. Icon, color and text are set on
                // every call because a reused row still shows the previous element's values.
                ComRegViewHolder viewHolder = null;
                if(convertView != null && convertView.getTag() instanceof ComRegViewHolder){
                    viewHolder = (ComRegViewHolder) convertView.getTag();
                }else{
                    convertView = View.inflate(context, R.layout.view_list_com_reg_item, null);
                    viewHolder = new ComRegViewHolder(convertView);
                    convertView.setTag(viewHolder);
                }

                viewHolder.comName.setText(((ProgressQueryResult) o).getEntName());
                viewHolder.time.setText(((ProgressQueryResult) o).getAcceptDate());
                String status = ((ProgressQueryResult) o).getStatus();
                if("审核中".equals(status)){
                    viewHolder.icon.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.icons_checking));
                    viewHolder.status.setTextColor(ContextCompat.getColor(context,R.color.gray));
                }else {
                    viewHolder.icon.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.icons_approved));
                    viewHolder.status.setTextColor(ContextCompat.getColor(context,R.color.green));
                }
                viewHolder.status.setText(status);
            }
        } else if (o instanceof YearlyInfo) {
            YearlyViewHolder viewHolder = null;
            if(convertView!=null){
                viewHolder = (YearlyViewHolder) convertView.getTag();
            }else{
                convertView = View.inflate(context, R.layout.view_list_yearlyinfo_item, null);
                viewHolder = new YearlyViewHolder(convertView);
                convertView.setTag(viewHolder);
            }

            viewHolder.year.setText(((YearlyInfo) o).getYear());
            viewHolder.status.setText(((YearlyInfo) o).getStatus());
        } else if (o instanceof ComplainQueryResult) {
            ComplainQueryViewHolder viewHolder = null;
            if(convertView!=null){
                viewHolder = (ComplainQueryViewHolder) convertView.getTag();
            }else{
                convertView = View.inflate(context, R.layout.view_list_complain_queryitem, null);
                viewHolder = new ComplainQueryViewHolder(convertView);
                convertView.setTag(viewHolder);
            }

            viewHolder.result.setText(((ComplainQueryResult) o).getActResult());
            viewHolder.org.setText(((ComplainQueryResult) o).getActOrg());
            viewHolder.date.setText(((ComplainQueryResult) o).getActDate());
        }
        // An element of any class not matched above gets convertView back exactly as passed.
        return convertView;
    }

    /**
     * Holder for company rows. Its constructor binds four views through ButterKnife, so the row
     * must come from the basic item layout.
     */
    static class BasicViewHolder{
        @Bind(R.id.item_title)TextView name;
        @Bind(R.id.item_addr)TextView addr;
        @Bind(R.id.item_status)TextView status;
        @Bind(R.id.item_icon)ImageView icon;

        public BasicViewHolder(View v) {
            ButterKnife.bind(this,v);
        }
    }

    /**
     * Holder for agent rows, bound from the agent item layout.
     */
    static class AgentViewHolder{
        @Bind(R.id.agent_name)TextView name;
        @Bind(R.id.agent_num)TextView num;
        @Bind(R.id.agent_class)TextView agent_class;
        @Bind(R.id.agent_company_name)TextView comName;

        public AgentViewHolder(View v) {
            ButterKnife.bind(this,v);
        }
    }

    /**
     * Shares four ids with ComRegViewHolder but adds acceptOffice. Its tag type is what tells the
     * two progress row kinds apart when a row is reused.
     */
    static class ComNameViewHolder{
        @Bind(R.id.compay_name)TextView comName;
        @Bind(R.id.time)TextView time;
        @Bind(R.id.acceptOffice)TextView acceptOffice;
        @Bind(R.id.icon)ImageView icon;
        @Bind(R.id.status)TextView status;

        public ComNameViewHolder(View v) {
            ButterKnife.bind(this,v);
        }
    }

    /**
     * Holder for progress rows whose element has no accept org.
     */
    static class ComRegViewHolder{
        @Bind(R.id.compay_name)TextView comName;
        @Bind(R.id.time)TextView time;
        @Bind(R.id.icon)ImageView icon;
        @Bind(R.id.status)TextView status;

        public ComRegViewHolder(View v) {
            ButterKnife.bind(this,v);
        }
    }

    /**
     * Holder for yearly-report rows showing a year and its status.
     */
    static class YearlyViewHolder{
        @Bind(R.id.yearlyinfo_year)TextView year;
        @Bind(R.id.yearlyinfo_status)TextView status;

        public YearlyViewHolder(View v) {
            ButterKnife.bind(this,v);
        }
    }

    /**
     * Holder for complaint-progress rows showing the action result, date and org.
     */
    static class ComplainQueryViewHolder{
        @Bind(R.id.complain_query_result)TextView result;
        @Bind(R.id.complain_query_date)TextView date;
        @Bind(R.id.complain_query_org)TextView org;

        public ComplainQueryViewHolder(View v) {
            ButterKnife.bind(this,v);
        }
    }

    /**
     * Unlike the other holders, this one is an inner, non-static class, so each instance keeps a
     * reference to its adapter.
     */
    class TypeViewHolder{
        @Bind(R.id.name) TextView name;
        public TypeViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
