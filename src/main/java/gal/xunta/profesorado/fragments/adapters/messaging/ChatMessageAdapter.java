/*
 * Renders a group's chat messages in a RecyclerView, deciding at bind time whether each row is the
 * load-more header, a sent bubble or a received bubble. onBindViewHolder reads three things: the
 * message list, the per-message retry flags in retryMap and the header flags set by
 * showLoadRetryScrollUp. When an active message's text contains a link, onBindViewHolder passes
 * the first link to makePreview, which fills the row's link card from a TextCrawler callback. Taps
 * and long presses go to the RetryListener and ContextualListener given by the caller, and both
 * public setters redraw every row through notifyDataSetChanged.
 */
package gal.xunta.profesorado.fragments.adapters.messaging;

import android.content.Context;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.leocardz.link.preview.library.LinkPreviewCallback;
import com.leocardz.link.preview.library.SourceContent;
import com.leocardz.link.preview.library.TextCrawler;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.fragments.messaging.ChatScreenFragment;
import gal.xunta.profesorado.services.model.chat.ChatGroup;
import gal.xunta.profesorado.services.model.chat.ChatMessage;
import gal.xunta.profesorado.utils.PreferenceUtils;
import gal.xunta.profesorado.utils.Utils;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.nibor.autolink.LinkExtractor;
import org.nibor.autolink.LinkSpan;
import org.nibor.autolink.LinkType;

/**
 * Adaptador de los mensajes de un grupo
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.MyViewHolder> {
    /**
     * Read by position in onBindViewHolder and getItemCount; the adapter keeps the caller's list
     * reference, so rows follow whatever the caller puts in it once a notify call is made.
     */
    private List<ChatMessage> chatMessageList;
    private Context mContext;
    private Integer mChildPosition;
    private ChatScreenFragment myFragment;
    private ChatGroup chatGroup;
    private RetryListener retryListener;
    /**
     * Replaced by a new instance on every makePreview call, so it only refers to the crawler for
     * the most recently bound link.
     */
    private TextCrawler textCrawler;
    /**
     * Retry flag per message: set to false for each message given to the constructor and updated
     * by showRetry. Bind hides the retry control only when the stored value is exactly false, so a
     * message never put in the map shows it.
     */
    private Map<ChatMessage, Boolean> retryMap = new HashMap<>();
    private ContextualListener contextualListener;
    /**
     * Header flags written together by showLoadRetryScrollUp; image shows the retry icon and
     * progress shows the spinner in the header row.
     */
    private boolean showloadRetry = false, image = false, progress = false;
    /**
     * Id of the logged-in user, read once when the adapter is built; a message whose user equals
     * it is drawn as sent, any other as received.
     */
    private Long codPersoa = PreferenceUtils.getUserData().getCodPersoa();

    /**
     * Constructor del adaptador
     *
     * @param chatMessageList mensajes de un grupo
     * @param mContext        contexto
     * @param chatGroup       grupo
     * @param myFragment      fragmento contenedor
     * @param retryListener   para reintentar la conexión
     * @param listener        para el menú contextual al mantener pulsado un mensaje
     */
    public ChatMessageAdapter(List<ChatMessage> chatMessageList, Context mContext, Integer mChildPosition,
            ChatGroup chatGroup, ChatScreenFragment myFragment, RetryListener retryListener, ContextualListener
                                      listener) {
        this.chatMessageList = chatMessageList;
        this.mContext = mContext;
        this.mChildPosition = mChildPosition;
        this.myFragment = myFragment;
        this.chatGroup = chatGroup;
        this.retryListener = retryListener;
        this.contextualListener = listener;
        // Marks every initial message as not needing a retry, so these rows start without the
        // retry control.
        for (ChatMessage cm : chatMessageList) {
            retryMap.put(cm, false);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout, which holds the header, sent and received parts;
        // bind chooses among them by visibility.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_chat_messages, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ChatMessage chatMessage = chatMessageList.get(position);
        // Rows are kept out of recycling because bind switches several views to GONE on some paths
        // and does not set them back on others. Keeping one holder per message stops those states
        // from reaching another message, and lets makePreview write into the holder later.
        holder.setIsRecyclable(false);

        // A tap only clears the row's selection and focus; actions are attached to the long-press
        // and retry listeners.
        holder.itemView.setOnClickListener(view -> {
            view.setSelected(false);
            view.clearFocus();

        });


        // A user id of -1 marks the load-more header row: only the header container stays visible,
        // and its icon and spinner follow the image and progress flags.
        if (chatMessage != null && chatMessage.getUser() != null && chatMessage.getUser().equals(-1L)) {
            holder.rlRetryMore.setVisibility(View.VISIBLE);
            holder.rlOutContainer.setVisibility(View.GONE);
            holder.rlInContainer.setVisibility(View.GONE);
            if (image) {
                holder.ivRetryMore.setVisibility(View.VISIBLE);
                // Tapping the header icon asks the listener to load older content again.
                holder.ivRetryMore.setOnClickListener(view -> {
                    retryListener.onLoadRetryClick();
                });
            } else {
                holder.ivRetryMore.setVisibility(View.GONE);
            }
            if (progress) {
                holder.pbLoading.setVisibility(View.VISIBLE);
            } else {
                holder.pbLoading.setVisibility(View.GONE);
            }
        } else {
            holder.rlRetryMore.setVisibility(View.GONE);
            // A message given to the constructor maps to false, so its control and error text
            // become INVISIBLE but keep their space. After showRetry(message, true), or for a
            // message never put in the map (get returns null), both are shown and a tap resends
            // through onRetryPressed.
            if (retryMap.get(chatMessage) != null && Boolean.FALSE.equals(retryMap.get(chatMessage))) {
                holder.rlSentRetry.setVisibility(View.INVISIBLE);
                holder.tvError.setVisibility(View.INVISIBLE);
            } else {
                holder.rlSentRetry.setVisibility(View.VISIBLE);
                holder.tvError.setVisibility(View.VISIBLE);
                holder.rlSentRetry.setOnClickListener(view -> {
                    retryListener.onRetryPressed(chatMessage);
                });
            }

            // Sent branch, taken only when the message's user equals the logged-in id.
            if (chatMessage != null && chatMessage.getUser() != null && chatMessage.getUser().equals(codPersoa)) {
                holder.rlOutContainer.setVisibility(View.VISIBLE);
                holder.rlInContainer.setVisibility(View.GONE);
                // With no text the bubble's text view is hidden; makePreview can make it visible
                // again.
                if (chatMessage.getMessage() != null && !chatMessage.getMessage().isEmpty()) {
                    holder.tvOutMessage.setText(chatMessage.getMessage());
                } else {
                    holder.tvOutMessage.setVisibility(View.GONE);
                }

                // The sender name is hidden on the user's own messages.
                holder.tvOutTitle.setVisibility(View.GONE);


                // The same formatted date goes into both the text hour and the image hour views.
                holder.tvOutHour.setText(Utils.getMessagingDate(chatMessage.getDate()));
                holder.tvOutImageHour.setText(Utils.getMessagingDate(chatMessage.getDate()));

                // For a message with an image, its holder is shown and Glide loads the URL, with
                // the default icon shown while loading and on failure. A tap on the image is
                // handled by setImageClick.
                if (chatMessage.getImage() != null) {
                    holder.rlOutImageHolder.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions();
                    options = options.placeholder(R.drawable.icon_default_white);
                    options = options.error(R.drawable.icon_default_white);
                    Glide.with(mContext)
                            .setDefaultRequestOptions(options)
                            .load(chatMessage.getImage().getUrl())
                            .into(holder.ivOut);
                    setImageClick(holder.ivOut, chatMessage.getImage().getUrl());
                }

                // Active messages get normal style and full opacity and accept long presses for
                // the contextual menu; returning false leaves the long click unconsumed.
                if (chatMessage.getActive()) {
                    holder.tvOutMessage.setTypeface(holder.tvOutMessage.getTypeface(), Typeface.NORMAL);
                    holder.tvOutMessage.setAlpha(1.0f);

                    holder.llSent.setOnLongClickListener(view -> {
                        contextualListener.onLongClickPressed(chatMessage, holder.llSent);
                        return false;
                    });
                } else {
                    // A deleted (inactive) message is drawn in italics at 70% opacity, with the
                    // deleted-message text replacing its content, and gets no long-press listener.
                    holder.tvOutMessage.setTypeface(holder.tvOutMessage.getTypeface(), Typeface.ITALIC);
                    holder.tvOutMessage.setAlpha(0.7f);
                    holder.tvOutMessage.setText(mContext.getString(R.string.deleted_message));

                }

                // The check icon marks a sent message as read.
                if (chatMessage.getRead()) {
                    holder.ivCheck.setVisibility(View.VISIBLE);
                } else {
                    holder.ivCheck.setVisibility(View.GONE);
                }
            } else {
                // Received branch, also taken for a null message or one with no user.
                holder.rlOutContainer.setVisibility(View.GONE);
                holder.rlInContainer.setVisibility(View.VISIBLE);
                if (chatMessage != null && chatMessage.getMessage() != null && !chatMessage.getMessage().isEmpty()) {
                    holder.tvInMessage.setText(chatMessage.getMessage());
                } else {
                    holder.tvInMessage.setVisibility(View.GONE);
                }

                // The title shows the sender's name; for a teacher it is followed by a space and
                // the professor label in parentheses.
                if (chatMessage != null && chatMessage.getUserName() != null && !chatMessage.getUserName().isEmpty()) {
                    if (chatMessage.isTeacher()) {
                        holder.tvInTitle.setText(chatMessage.getUserName() + " (" + mContext.getString(R.string.professor) + ")");
                    } else {
                        holder.tvInTitle.setText(chatMessage.getUserName());
                    }
                } else {
                    holder.tvInTitle.setVisibility(View.GONE);
                }

                // Objects.requireNonNull throws NullPointerException here for a null message, so
                // the lines after it can use chatMessage directly.
                holder.tvInHour.setText(Utils.getMessagingDate(Objects.requireNonNull(chatMessage).getDate()));
                holder.tvInImageHour.setText(Utils.getMessagingDate(chatMessage.getDate()));

                if (chatMessage.getImage() != null) {
                    holder.rlInImageHolder.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions();
                    options = options.placeholder(R.drawable.icon_default_white);
                    options = options.error(R.drawable.icon_default_white);
                    Glide.with(mContext)
                            .setDefaultRequestOptions(options)
                            .load(chatMessage.getImage().getUrl())
                            .into(holder.ivIn);
                    setImageClick(holder.ivIn, chatMessage.getImage().getUrl());
                }

                // The avatar beside received messages depends on the group, not the sender: a
                // group with no type gets the private-chat icon, otherwise Utils.getIcon picks one
                // from the type.
                if (chatGroup.getType() == null) {
                    holder.ivInHolder.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_private));
                } else {
                    holder.ivInHolder.setImageDrawable(Utils.getIcon(chatGroup.getType(), mContext));
                }
                if (chatMessage.getActive()) {
                    holder.tvInMessage.setTypeface(holder.tvInMessage.getTypeface(), Typeface.NORMAL);
                    holder.tvInMessage.setAlpha(1.0f);
                    holder.llReceived.setOnLongClickListener(view -> {
                        contextualListener.onLongClickPressed(chatMessage, holder.llReceived);
                        return false;
                    });
                } else {
                    holder.tvInMessage.setTypeface(holder.tvInMessage.getTypeface(), Typeface.ITALIC);
                    holder.tvInMessage.setAlpha(0.7f);
                    holder.tvInMessage.setText(mContext.getString(R.string.deleted_message));
                }

            }

            // Link handling runs only for active messages with text; for any other message the
            // link cards are left as they are.
            if (chatMessage.getMessage() != null && chatMessage.getActive()) {
                // Only URL and WWW link types are extracted, so e-mail addresses never produce a
                // preview.
                LinkExtractor linkExtractor = LinkExtractor.builder()
                        .linkTypes(EnumSet.of(LinkType.URL, LinkType.WWW)) // limit to URLs
                        .build();


                Iterable<LinkSpan> links = linkExtractor.extractLinks(chatMessage.getMessage());

                if (links.iterator().hasNext()) {

                    // Only the first link found is previewed; a fresh iterator is taken to read
                    // it.
                    LinkSpan link = links.iterator().next();

                    String url = chatMessage.getMessage().substring(link.getBeginIndex(), link.getEndIndex());
                    if (!url.toLowerCase().contains("http")) {
                        url = "https://" + url;
                    }
                    makePreview(url, holder, chatMessage);
                } else {
                    // With no link in the text, both link cards are hidden.
                    holder.rlInLink.setVisibility(View.GONE);
                    holder.rlOutLink.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Fills the sent or received link card of the given holder with the preview that TextCrawler
     * builds for aux. The side is chosen as in onBindViewHolder, by comparing the message's user
     * with the logged-in id.
     */
    private void makePreview(String aux, MyViewHolder holder, ChatMessage chatMessage) {

        LinkPreviewCallback call = new LinkPreviewCallback() {
            @Override
            public void onPos(SourceContent sourceContent, boolean b) {
                // The crawled page's canonical URL, description and title go into the card on the
                // matching side.
                if (chatMessage.getUser().equals(codPersoa)) {
                    holder.rlOutLink.setVisibility(View.VISIBLE);
                    holder.tvOutTitle.setVisibility(View.GONE);
                    holder.tvOutLinkLink.setText(sourceContent.getCannonicalUrl());
                    holder.tvOutSubtitleLink.setText(sourceContent.getDescription());
                    // On the sent side the card texts and the message text are coloured
                    // white_text.
                    holder.tvOutSubtitleLink.setTextColor(mContext.getResources().getColor(R.color.white_text));
                    holder.tvOutTitleLink.setText(sourceContent.getTitle());
                    holder.tvOutTitleLink.setTextColor(mContext.getResources().getColor(R.color.white_text));
                    holder.tvOutMessage.setVisibility(View.VISIBLE);
                    holder.tvOutMessage.setTextColor(mContext.getResources().getColor(R.color.white_text));
                    // Linkify marks web URLs in the message text, and LinkMovementMethod makes
                    // those spans respond to taps.
                    holder.tvOutMessage.setMovementMethod(LinkMovementMethod.getInstance());
                    Linkify.addLinks(holder.tvOutMessage, Linkify.WEB_URLS);
                    // The page's first image is loaded only while the fragment has an activity and
                    // the crawler returned a non-null first image.
                    if (myFragment.getActivity() != null && sourceContent.getImages() != null && !sourceContent.getImages().isEmpty() && sourceContent.getImages().get(0) != null) {
                        holder.ivOutLink.setBackgroundColor(mContext.getResources().getColor(R.color.white));

                        Glide.with(mContext).load(sourceContent.getImages().get(0)).into(holder.ivOutLink);
                    }
                } else {
                    // Shows the sender name again when the message has one.
                    if (chatMessage.getUserName() != null && !chatMessage.getUserName().isEmpty()) {
                        holder.tvInTitle.setVisibility(View.VISIBLE);
                    }
                    holder.rlInLink.setVisibility(View.VISIBLE);
                    holder.tvInLinkLink.setText(sourceContent.getCannonicalUrl());
                    holder.tvInSubtitleLink.setText(sourceContent.getDescription());
                    holder.tvInTitleLink.setText(sourceContent.getTitle());
                    holder.tvInMessage.setVisibility(View.VISIBLE);
                    holder.tvInMessage.setMovementMethod(LinkMovementMethod.getInstance());
                    Linkify.addLinks(holder.tvInMessage, Linkify.WEB_URLS);
                    if (myFragment.getActivity() != null && sourceContent.getImages() != null && !sourceContent.getImages().isEmpty() && sourceContent.getImages().get(0) != null) {
                        holder.ivInLink.setBackgroundColor(mContext.getResources().getColor(R.color.white));

                        Glide.with(mContext).load(sourceContent.getImages().get(0)).into(holder.ivInLink);
                    }
                }
            }

            // Empty, so the row does not change before the crawl starts.
            @Override
            public void onPre() {

            }
        };


        textCrawler = new TextCrawler();

        // The result is delivered through call.onPos, which writes into the holder passed here.
        textCrawler.makePreview(call, aux);
    }


    @Override
    public int getItemCount() {
        // Counts every entry, including a header entry whose user is -1.
        return chatMessageList.size();
    }


    /**
     * Cuando se presiona en una imagen
     *
     * @param iv   imagen
     * @param href url de la imagen
     */
    private void setImageClick(ImageView iv, String href) {
        // A tap takes the text after the last slash of the URL as the file name, so a URL ending
        // in /img/photo.jpg gives photo.jpg. The image is then loaded as a bitmap into the target
        // that Utils.getTarget builds from that name and the fragment's activity.
        iv.setOnClickListener(view -> {

            String name;
            String[] aux = href.split("/");
            name = aux[aux.length - 1];
            Glide.with(mContext).asBitmap().load(href).into(Utils.getTarget(name, myFragment.getActivity()));

        });
    }

    /**
     * Para indicar si se debe mostrar el botón de reintentar en un mensaje concreto
     *
     * @param message mensaje
     * @param retry   si es true se debe mostrar el botón de reintentar en un mensaje concreto
     */
    public void showRetry(ChatMessage message, Boolean retry) {
        // Stores the flag and redraws every row, because the adapter keeps no position for the
        // message.
        retryMap.put(message, retry);
        notifyDataSetChanged();
    }


    /**
     * Para añadir la cabecera de carga de más contenido
     *
     * @param image si es true mostrar botón de reintentar
     */
    public void showLoadRetryScrollUp(boolean showloadRetry, boolean image, boolean progress) {
        // All three flags are replaced together and every row is redrawn so the header row picks
        // them up.
        this.showloadRetry = showloadRetry;
        this.image = image;
        this.progress = progress;
        notifyDataSetChanged();
    }


    /**
     * Listener para reintentar la carga de contenido o un mensaje concreto
     */
    public interface RetryListener {
        /**
         * Called when the retry control of a message is tapped, with that message.
         */
        void onRetryPressed(ChatMessage cm);

        /**
         * Called when the header's retry icon is tapped.
         */
        void onLoadRetryClick();
    }

    /**
     * Interfícies relacionada co menú contextual
     */

    public interface ContextualListener {
        /**
         * Receives the long-pressed active message and the sent or received layout that was
         * pressed.
         */
        void onLongClickPressed(ChatMessage cm, View view);
    }


    /**
     * Clase personalizada para los items de la recyclerView
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlInContainer, rlOutContainer, rlSentRetry, rlInLink, rlOutLink, rlInImageHolder, rlOutImageHolder, rlRetryMore;
        ImageView ivInHolder, ivIn, ivOut, ivInLink, ivOutLink, ivRetryMore, ivCheck;
        TextView tvInHour, tvOutHour, tvInTitle, tvOutTitle, tvOutMessage, tvOutTitleLink, tvInTitleLink, tvOutSubtitleLink,
                tvInSubtitleLink, tvOutLinkLink, tvInLinkLink, tvError, tvInImageHour, tvOutImageHour, tvInMessage;
        ProgressBar pbLoading;
        RecyclerView rvQuiz;
        LinearLayout llSent, llReceived;


        /**
         * Looks up every view of the row once, so bind works on the stored references.
         */
        private MyViewHolder(View view) {
            super(view);
            rlInContainer = view.findViewById(R.id.row_chatmessage_rl_received);
            rlOutContainer = view.findViewById(R.id.row_chatmessage_rl_sent);
            ivInHolder = view.findViewById(R.id.row_chatmessage_iv_received_holder);
            rlSentRetry = view.findViewById(R.id.row_chatmessage_rl_sent_retry);
            tvInTitle = view.findViewById(R.id.row_chatmessage_tv_received_title);
            tvOutTitle = view.findViewById(R.id.row_chatmessage_tv_sent_title);
            tvInHour = view.findViewById(R.id.row_chatmessage_tv_received_hour);
            tvOutHour = view.findViewById(R.id.row_chatmessage_tv_sent_hour);
            rvQuiz = view.findViewById(R.id.row_chatmessage_rv_quiz);
            ivIn = view.findViewById(R.id.row_chatmessage_iv_image_received);
            ivOut = view.findViewById(R.id.row_chatmessage_iv_image_sent);
            rlInLink = view.findViewById(R.id.row_chatmessage_rl_link_received);
            rlOutLink = view.findViewById(R.id.row_chatmessage_rl_link_sent);
            rlInImageHolder = view.findViewById(R.id.row_chatmessage_rl_image_holder_received);
            rlOutImageHolder = view.findViewById(R.id.row_chatmessage_rl_image_holder_sent);
            tvInImageHour = view.findViewById(R.id.row_chatmessage_tv_received_hour_image);
            tvOutImageHour = view.findViewById(R.id.row_chatmessage_tv_sent_hour_image);
            tvInMessage = view.findViewById(R.id.row_chatmessage_tv_received_message);
            tvOutMessage = view.findViewById(R.id.row_chatmessage_tv_sent_message);
            tvError = view.findViewById(R.id.row_chatmessage_tv_sent_retry);
            ivInLink = view.findViewById(R.id.link_layout_iv_received);
            ivOutLink = view.findViewById(R.id.link_layout_iv_sent);
            tvInTitleLink = view.findViewById(R.id.link_layout_tv_title_received);
            tvOutTitleLink = view.findViewById(R.id.link_layout_tv_title_sent);
            tvInSubtitleLink = view.findViewById(R.id.link_layout_tv_subtitle_received);
            tvOutSubtitleLink = view.findViewById(R.id.link_layout_tv_subtitle_sent);
            tvInLinkLink = view.findViewById(R.id.link_layout_tv_link_received);
            tvOutLinkLink = view.findViewById(R.id.link_layout_tv_link_sent);
            pbLoading = view.findViewById(R.id.row_chatmessage_pb_loading_more);
            ivRetryMore = view.findViewById(R.id.row_chatmessage_iv_retry_more);
            rlRetryMore = view.findViewById(R.id.row_chatmessage_rl_retry_more);
            llSent = view.findViewById(R.id.row_chatmessage_ll_sent);
            llReceived = view.findViewById(R.id.row_chatmessage_ll_received);
            ivCheck = view.findViewById(R.id.row_chatmessage_iv_sent_check);


        }

    }
}
