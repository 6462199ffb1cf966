/*
 * Shows a news list where the item at position 0 is drawn as a large card and every later item as
 * a compact row. Both forms sit in one inflated view, and each bind hides one of them. Each bind
 * picks the English or Somali title and description from the stored language and cuts the
 * description to its first sentence. It also loads the news image with Glide. Tapping the visible
 * form reports the position to the listener, with 0 as the second argument.
 */
package com.quaverel.hayaaneducationapp.Myadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.activites.VolleySingleton;
import com.quaverel.hayaaneducationapp.interfaces.RecycleItemClickListener;
import com.quaverel.hayaaneducationapp.pojoclasses.LatestNews.com.quaverel.hayaaneducationapp.LatestNewsUserdatum;
import com.quaverel.hayaaneducationapp.storage.SessionManager;

import java.util.List;
import java.util.StringTokenizer;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.MyViewHolder> {
    Context context;
     List<LatestNewsUserdatum> list;
     RecycleItemClickListener recyclerListener;
     /**
      * Scratch value shared across binds; both branches set it before tokenizing, so it carries no
      * text from one item to the next.
      */
     String description;

    /**
     * Only the first context is kept; it is used to read the language setting on each bind.
     */
    public NewsAdapter(Context context, List<LatestNewsUserdatum> list,RecycleItemClickListener recyclerListener,Context context1) {
        this.context = context;
        this.list=list;

        this.recyclerListener=recyclerListener;
    }

    @Override
    public NewsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_news_adapter, parent, false);
        return new NewsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NewsAdapter.MyViewHolder holder, final int position) {
        final LatestNewsUserdatum news = list.get(position);


        // Holders are recycled, so both branches set the visibility of the card and the row
        // explicitly. A holder that showed position 0 and is reused for position 3 gets its card
        // hidden and its row shown again.
        if (position==0){
            holder.cardView.setVisibility(View.VISIBLE);
            holder.linnews.setVisibility(View.GONE);
            // Any value other than "en" selects the Somali title and description.
            if (new SessionManager(context).getLanguage().equals("en")) {
                holder.tvtitle.setText(news.getTitle());



            } else {
                holder.tvtitle.setText(news.getTitlesomali());


            }

            if (new SessionManager(context).getLanguage().equals("en")) {
                description=news.getDescription();



            } else {
                description=news.getDescriptionsomali();

            }

            // Show only the first sentence of the description
            final StringTokenizer tokens = new StringTokenizer(description, ".");
            // Keeps the text before the first period and adds one period back. For example, "Exams
            // start soon. Bring pens." shows as "Exams start soon.". Leading periods are skipped,
            // so "..Hi. All" shows as "Hi.". A description that is empty or only periods shows
            // nothing.
            holder.tvdescription.setText(tokens.hasMoreTokens() ? tokens.nextToken() + "." : "");


            // news_img is shown while the image loads. The image path is appended to the fixed
            // base and passed through VolleySingleton.serverUrl.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.news_img);
            Glide.with(holder.imgnews.getContext())
                    .setDefaultRequestOptions(options)
                    .load(VolleySingleton.serverUrl("https://learning-portal.example/new/"+news.getImage()))
                    .into(holder.imgnews);

            // In this branch only the card gets a listener, since the row is hidden.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                recyclerListener.onItemClick(position,0);


                }
            });


        }
        else {
            // Later items hide the card and fill the second set of views, those with the _second
            // ids.
            holder.cardView.setVisibility(View.GONE);
            holder.linnews.setVisibility(View.VISIBLE);
            if (new SessionManager(context).getLanguage().equals("en")) {
                holder.tvtitlesecond.setText(news.getTitle());
            }else {
                holder.tvtitlesecond.setText(news.getTitlesomali());

            }

            if (new SessionManager(context).getLanguage().equals("en")) {
                description=news.getDescription();



            } else {
                description=news.getDescriptionsomali();

            }

            // Show only the first sentence of the description
            final StringTokenizer tokens = new StringTokenizer(description, ".");
            // Same first-sentence rule as the featured row.
            holder.tvdescriptionsecond.setText(tokens.hasMoreTokens() ? tokens.nextToken() + "." : "");



            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.news_img);
            Glide.with(holder.imgnewssecond.getContext())
                    .setDefaultRequestOptions(options)
                    .load(VolleySingleton.serverUrl("https://learning-portal.example/new/"+news.getImage()))
                    .into(holder.imgnewssecond);

            // The listener goes on the row rather than the card and passes the position and 0, as
            // the featured item does.
            holder.linnews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerListener.onItemClick(position,0);

                }
            });

        }


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds both the featured views and the compact row views, because any holder may be bound to
     * either form.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        LinearLayout linnews;
        ImageView imgnews;
        TextView tvtitle,tvdescription;

        ImageView imgnewssecond;
        TextView tvtitlesecond,tvdescriptionsecond;

        public MyViewHolder(View itemView) {
            super(itemView);

            cardView=itemView.findViewById(R.id.cardview);
            linnews=itemView.findViewById(R.id.lin_news);
            imgnews=itemView.findViewById(R.id.image);
            tvtitle=itemView.findViewById(R.id.tv_title);
            tvdescription=itemView.findViewById(R.id.tv_description);

            imgnewssecond=itemView.findViewById(R.id.img_second);
            tvtitlesecond=itemView.findViewById(R.id.tv_title_second);
            tvdescriptionsecond=itemView.findViewById(R.id.tv_description_second);
        }
    }

}
