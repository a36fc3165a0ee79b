/*
 * Parses the user skill response body into a list of certificate detail beans.
 */
package com.obrora.jiayongandroid.ui.page.skill.list

import com.obrora.jiayongandroid.data.bean.ServiceSkillCertficateDetailBean
import com.obrora.jiayongandroid.net.ResponseAnyParser

class UserSkillListParser: ResponseAnyParser<List<ServiceSkillCertficateDetailBean>>() {
}
