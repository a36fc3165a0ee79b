/*
 * Pairs a count with a list of ServiceSkillCertficateDetailBean; neither has a default.
 */
package com.obrora.jiayongandroid.data.bean

data class ServiceSkillCertficateBean(
    val count: Int,
    val list: List<ServiceSkillCertficateDetailBean>
)
