/*
 * Lists entries from a list of IdeaUserdatum. The first entry is shown as a large card and each
 * later one as a compact row, both inside the same item layout. Each bind hides one of the two
 * view groups and fills the other. It sets a title and a description, both chosen by the
 * SessionManager language, plus the creation date and an image loaded by Glide. A tap on the
 * visible group passes the position to the supplied listener.
 */
package com.quaverel.hayaaneducationapp.Myadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.activites.VolleySingleton;
import com.quaverel.hayaaneducationapp.activites.URLs;
import com.quaverel.hayaaneducationapp.interfaces.RecycleItemClickListener;
import com.quaverel.hayaaneducationapp.pojoclasses.IdeaModel.com.quaverel.hayaaneducationapp.IdeaUserdatum;
import com.quaverel.hayaaneducationapp.storage.SessionManager;

import java.util.List;

public class IdeaAdapter extends RecyclerView.Adapter<IdeaAdapter.MyViewHolder> {
    Context context;
    List<IdeaUserdatum> ideaUserdatumList;
    RecycleItemClickListener recyclerListener;
    String description;
    String descriptionsomali;

    /**
     * Keeps the context, the list and the listener; the fourth Context argument is not stored.
     */
    public IdeaAdapter(Context context, List<IdeaUserdatum> ideaUserdatumList, RecycleItemClickListener recyclerListener, Context v) {
        this.context = context;
        this.ideaUserdatumList = ideaUserdatumList;
        this.recyclerListener = recyclerListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.idea_adapter_activity, parent, false);
        return new MyViewHolder(listItem);


    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        IdeaUserdatum userdatum = ideaUserdatumList.get(position);

        // The first item is shown as a large card, the rest as compact rows
        if (position == 0) {

            // Both visibilities are set on every bind because holders are recycled between
            // position 0 and other rows. A holder first used for the large card must have the card
            // hidden again when it is reused for a compact row.
            holder.cardView.setVisibility(View.VISIBLE);
            holder.lin_second.setVisibility(View.GONE);
            if (new SessionManager(context).getLanguage().equals("en")) {
                holder.tvtitle.setText(userdatum.getTitle());
            } else {
                holder.tvtitle.setText(userdatum.getTitlesomali());
            }
            holder.tvdate.setText(userdatum.getCreatedOn());
            if (new SessionManager(context).getLanguage().equals("en")) {
                // The description goes through URLs.stripHtml before display, and the language
                // check picks which text is passed in.
                holder.tvdescription.setText(URLs.stripHtml(userdatum.getDescription()));
            } else {
                holder.tvdescription.setText(URLs.stripHtml(userdatum.getDescriptionsomali()));

            }
            // Glide shows this placeholder drawable until the image has loaded.
            RequestOptions requestoptions = new RequestOptions();
            requestoptions.placeholder(R.drawable.news_img);

            // The image name is appended to a fixed base address and passed through
            // VolleySingleton.serverUrl. Using the image view's context with Glide.with ties the
            // load to that view's lifecycle.
            Glide.with(holder.imgnews.getContext()).setDefaultRequestOptions(requestoptions).load(VolleySingleton.serverUrl("https://edu-portal.example/new/" + userdatum.getImage())).
                    into(holder.imgnews);

            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, always with row 0.
                    recyclerListener.onItemClick(position, 0);


                }
            });
        } else {
            // Mirror of the first branch: the large card is hidden so a recycled holder does not
            // show leftover card content.
            holder.cardView.setVisibility(View.GONE);
            holder.lin_second.setVisibility(View.VISIBLE);
            if (new SessionManager(context).getLanguage().equals("en")) {
                holder.tvtitlesecond.setText(userdatum.getTitle());
            } else {
                holder.tvtitlesecond.setText(userdatum.getTitlesomali());
            }
            holder.tvdate.setText(userdatum.getCreatedOn());
            if (new SessionManager(context).getLanguage().equals("en")) {
                holder.tvdescriptionsecond.setText(URLs.stripHtml(userdatum.getDescription()));
            } else {


                holder.tvdescriptionsecond.setText(URLs.stripHtml(userdatum.getDescriptionsomali()));
            }
            RequestOptions requestoptions = new RequestOptions();
            requestoptions.placeholder(R.drawable.news_img);

            Glide.with(holder.imgnewssecond.getContext()).setDefaultRequestOptions(requestoptions).load(VolleySingleton.serverUrl("https://edu-portal.example/new/" + userdatum.getImage())).
                    into(holder.imgnewssecond);

            // Only the compact row gets a click listener in this branch, because the card is
            // hidden.
            holder.lin_second.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerListener.onItemClick(position, 0);


                }
            });


        }
    }


    @Override
    public int getItemCount() {
        return ideaUserdatumList.size();
    }

    /**
     * Holds the views of both the large card and the compact row, because each item layout
     * contains both groups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        LinearLayout lin_second;
        ImageView imgnews;
        TextView tvtitle;
        TextView tvdate;
        TextView tvdescription;
        ImageView imgnewssecond;
        TextView tvtitlesecond;
        TextView tvdescriptionsecond;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cardview);
            lin_second = itemView.findViewById(R.id.lin_second);
            imgnews = itemView.findViewById(R.id.image);
            tvtitle = itemView.findViewById(R.id.tv1);
            tvdate = itemView.findViewById(R.id.tv2);
            tvdescription = itemView.findViewById(R.id.description);
            imgnewssecond = itemView.findViewById(R.id.img_second);
            tvtitlesecond = itemView.findViewById(R.id.tv_title_second);
            tvdescriptionsecond = itemView.findViewById(R.id.tv_description_second);


        }
    }
}
