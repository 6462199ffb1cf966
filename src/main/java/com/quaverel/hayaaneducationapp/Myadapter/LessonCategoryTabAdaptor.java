/*
 * Shows category tabs whose titles follow the SessionManager language and highlights one selected
 * tab. The index of the selected tab is kept in selectedItem, which starts at 0 so the first tab
 * is highlighted before any tap. A tap moves the selection and tells the supplied listener. It
 * then rebinds just the old and the new tab, so only those two change colour.
 */
package com.quaverel.hayaaneducationapp.Myadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.interfaces.RecycleItemClickListener;
import com.quaverel.hayaaneducationapp.pojoclasses.Categorypojo.CategoryUserdatum;
import com.quaverel.hayaaneducationapp.storage.SessionManager;

import java.util.List;

public class LessonCategoryTabAdaptor extends RecyclerView.Adapter<LessonCategoryTabAdaptor.MyViewHolder> {
    private static int lastClickedPosition = -1;

    List<CategoryUserdatum> userDatumList;
    RecycleItemClickListener recycleItemClickListener;
    Context mContext;
    /**
     * Index of the highlighted tab. It is a position, not a category id, so if the list changes
     * the highlight stays at the same index.
     */
    private int selectedItem;


    /**
     * Starting the selection at 0 highlights the first category even though the listener has not
     * been called for it.
     */
    public LessonCategoryTabAdaptor(Context mContext, List<CategoryUserdatum> userDatumList, RecycleItemClickListener recyclerItemClickListener) {
        this.mContext = mContext;
        this.userDatumList = userDatumList;
        this.recycleItemClickListener = recyclerItemClickListener;
        selectedItem = 0;


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_tab, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {

        if (new SessionManager(mContext).getLanguage().equals("en")) {
            myViewHolder.tvroomname.setText(userDatumList.get(position).getTitle());
        } else {
            myViewHolder.tvroomname.setText(userDatumList.get(position).getTitleSomali());

        }

        String type_id = userDatumList.get(position).getCategorytypeId();

        // Every bind sets one of the two colours, which clears a stale highlight on a recycled
        // holder. For example, with selectedItem 2, position 0 is painted blue and position 2
        // golden.
        if (selectedItem != position) {
            myViewHolder.cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorBlueDark));


        }
        if (selectedItem == position) {
            myViewHolder.cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorGolden));

        }


        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The old index is saved before it is overwritten, so that tab can be repainted.
                // For example, tapping tab 3 while tab 0 is selected gives previousItem 0 and
                // selectedItem 3, and the listener gets 3. Tapping the already selected tab
                // notifies the same position twice.
                final int previousItem = selectedItem;

                //get the new selected position
                selectedItem = position;
                // The listener runs before either tab is refreshed, so it sees the new
                // selectedItem but the old colours.
                recycleItemClickListener.onItemClick(position, 0);
                //set the previous selected position and new selected position to refresh
                notifyItemChanged(previousItem);
                notifyItemChanged(position);


            }
        });
    }


    @Override
    public int getItemCount() {
        return userDatumList.size();
    }

    /**
     * Finds the title text and the card once per inflated layout; onBindViewHolder sets the card's
     * background colour to show selection.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvroomname;
        CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvroomname = itemView.findViewById(R.id.idroomname);
            cardView = itemView.findViewById(R.id.cardview);

        }
    }
}
