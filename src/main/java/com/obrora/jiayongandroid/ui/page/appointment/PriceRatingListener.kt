/*
 * Stores the chosen price and star rating on the activity, shows both in the price section, then
 * may request a new total price.
 */
package com.obrora.jiayongandroid.ui.page.appointment

import com.talrozo.mvvmlibs.utils.ext.widget.visible

class PriceRatingListener(private val activity: AppointmentActivity): (String, Int) -> Unit {
    override fun invoke(price: String, rating: Int) {
        activity.currentFwxj = price
        activity.currentFwxjrating = rating
        activity.xzfwxjBinding.brbXzfwxj.visible()
        activity.xzfwxjBinding.tvXzfwxjPrice.text = price
        activity.xzfwxjBinding.brbXzfwxj.rating = rating.toFloat()
        // Setting numStars to rating makes the bar show exactly that many stars, all filled, e.g.
        // rating 3 gives three full stars.
        activity.xzfwxjBinding.brbXzfwxj.numStars = rating
        // With the begin-time row shown, the total waits until a begin time is picked; otherwise
        // it is always fetched.
        if (activity.beginTimeIsShow){
            if (activity.beginTimeIsSelected) {
                activity.getTotalPrice()
            }
        }else{
            activity.getTotalPrice()
        }
    }
}
