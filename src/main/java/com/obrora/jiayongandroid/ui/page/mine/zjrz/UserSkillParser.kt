/*
 * Declares the parser that turns the skill-certificate response into a ServiceSkillCertficateBean.
 */
package com.obrora.jiayongandroid.ui.page.mine.zjrz

import com.obrora.jiayongandroid.data.bean.ServiceSkillCertficateBean
import com.obrora.jiayongandroid.net.ResponseAnyParser

class UserSkillParser : ResponseAnyParser<ServiceSkillCertficateBean>()
