/*
 * Shows a list of Career items as rows, each with a file-type icon, a title, an HTML-rendered
 * description and a "last updated" line. onBindViewHolder runs four helpers per row in turn, and a
 * tap on the row passes that Career to the OnCareerOpen callback. The list is held by reference,
 * so whoever changes it must call the RecyclerView notify methods.
 */
package com.lanletia.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.TextUtils;
import com.lanletia.models.Career;

import java.util.List;

public class CareerAdapter extends RecyclerView.Adapter<CareerAdapter.ViewHolder> {

    private final List<Career> careerList;
    private final OnCareerOpen callback;
    /**
     * The Activity is used only to resolve the last_updated string resource.
     */
    private final Activity context;

    public CareerAdapter(Activity ctx, List<Career> listOfCareer, OnCareerOpen callback) {
        this.careerList = listOfCareer;
        this.context = ctx;
        this.callback = callback;
    }

    public interface OnCareerOpen {
        void onSelectCareer(Career careerItem);
    }

    @Override
    public CareerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_career_res, parent, false);
        return new CareerAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return careerList.size();
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Career career = careerList.get(position);

        configureHandbookDateVisibility(holder);
        configureFileIcon(holder, career);
        configureCareerDetails(holder, career);
        setItemClickListener(holder, career);
    }

    private void configureHandbookDateVisibility(ViewHolder holder) {
        // Rows are recycled, so the date view is set visible on every bind instead of keeping
        // whatever state the view had before.
        holder.tvHandbookDate.setVisibility(View.VISIBLE);
    }

    private void configureFileIcon(ViewHolder holder, Career career) {
        int fileIcon = getFileIconResource(career.getType());
        holder.ivFileIcon.setImageResource(fileIcon);
    }

    private void configureCareerDetails(ViewHolder holder, Career career) {
        holder.tvTitle.setText(career.getTitle());

        // The description arrives as HTML and is turned into styled text before display.
        CharSequence description = TextUtils.parseHtml(career.getDescription());
        holder.tvDescription.setText(description);

        String dateString = getLastUpdateTimestamp(career);
        String formattedDate = formatLastUpdated(context, dateString);
        holder.tvHandbookDate.setText(formattedDate);
    }

    /**
     * Prefers updated_at and falls back to created_at, treating a null or empty value as missing.
     * For example, an empty updated_at with created_at set returns created_at. When both are
     * missing it returns an empty string, which is still passed to the date formatter.
     */
    private String getLastUpdateTimestamp(Career career) {
        if (isNotEmpty(career.getUpdated_at())) {
            return career.getUpdated_at();
        } else if (isNotEmpty(career.getCreated_at())) {
            return career.getCreated_at();
        }
        return "";
    }

    private String formatLastUpdated(Context ctx, String dateString) {
        // The formatted date fills the placeholder in the last_updated string resource.
        return ctx.getString(R.string.last_updated, BasicUtils.carrerResDateFormatter(dateString));
    }

    private boolean isNotEmpty(String str) {
        return str != null && !str.isEmpty();
    }

    private void setItemClickListener(ViewHolder holder, Career career) {
        holder.itemView.setOnClickListener(view -> callback.onSelectCareer(career));
    }

    /**
     * Matches the type string exactly and case-sensitively: "pdf" gets the PDF icon, while "PDF"
     * or any unknown type gets the default icon.
     */
    private int getFileIconResource(String fileType) {
        switch (fileType) {
            case "video":
                return R.drawable.ic_file_play;

            case "image":
                return R.drawable.ic_file_image;

            case "pdf":
                return R.drawable.ic_file_pdf;

            default:
                return R.drawable.ic_file_default;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivFileIcon;
        TextView tvTitle, tvDescription, tvHandbookDate;

        ViewHolder(View v) {
            super(v);
            ivFileIcon = v.findViewById(R.id.iv_file_icon);
            tvTitle = v.findViewById(R.id.tv_title);
            tvDescription = v.findViewById(R.id.tv_description);
            tvHandbookDate = v.findViewById(R.id.tv_last_updated);
        }
    }
}
