/*
 * Binds each of the mod's particle types to the client-side factory that draws it, while the
 * client sets up its particles. One static handler runs on the mod event bus, on the client only.
 * It reads each type from VeldeniaModParticleTypes and hands it to the event together with the
 * provider method of its particle class. The only state involved is those registry holders, so
 * this must run after particle type registration.
 */
package net.veldenia.init;

import net.veldenia.client.particle.BbingxueliziParticle;
import net.veldenia.client.particle.Daojian1Particle;
import net.veldenia.client.particle.Daojian2Particle;
import net.veldenia.client.particle.DdajiliziParticle;
import net.veldenia.client.particle.DuyuParticle;
import net.veldenia.client.particle.ErzhuanliziParticle;
import net.veldenia.client.particle.EzParticle;
import net.veldenia.client.particle.FeishaParticle;
import net.veldenia.client.particle.FudichouxinliziParticle;
import net.veldenia.client.particle.Guiyan2Particle;
import net.veldenia.client.particle.JianyuliziParticle;
import net.veldenia.client.particle.JjianyinliziParticle;
import net.veldenia.client.particle.KongNianLiZiParticle;
import net.veldenia.client.particle.KuangfengliziParticle;
import net.veldenia.client.particle.LeiDianParticle;
import net.veldenia.client.particle.LeixiaoParticle;
import net.veldenia.client.particle.LiandaoliziParticle;
import net.veldenia.client.particle.LingHugjLzParticle;
import net.veldenia.client.particle.QidaolizifengqiParticle;
import net.veldenia.client.particle.QidaolizihanqiParticle;
import net.veldenia.client.particle.QidaolizihuiqiParticle;
import net.veldenia.client.particle.QidaolizihuoqiParticle;
import net.veldenia.client.particle.QidaolizijianqiParticle;
import net.veldenia.client.particle.QidaolizijingqiParticle;
import net.veldenia.client.particle.QidaolizijinqiParticle;
import net.veldenia.client.particle.QidaoliziliqiParticle;
import net.veldenia.client.particle.QidaolizishaqiParticle;
import net.veldenia.client.particle.QidaolizishengqiParticle;
import net.veldenia.client.particle.QidaolizishuiqiParticle;
import net.veldenia.client.particle.QidaolizisiqiParticle;
import net.veldenia.client.particle.QidaolizixueqiParticle;
import net.veldenia.client.particle.QidaoliziyuanqiParticle;
import net.veldenia.client.particle.QidaoliziyunqiParticle;
import net.veldenia.client.particle.QingfenlunguliziParticle;
import net.veldenia.client.particle.QitengjianyiParticle;
import net.veldenia.client.particle.ShanguangguliziParticle;
import net.veldenia.client.particle.ShuidiParticle;
import net.veldenia.client.particle.ShuiguangliziParticle;
import net.veldenia.client.particle.ShuilianlzParticle;
import net.veldenia.client.particle.SizParticle;
import net.veldenia.client.particle.SzParticle;
import net.veldenia.client.particle.WzParticle;
import net.veldenia.client.particle.XiaoguangguliziParticle;
import net.veldenia.client.particle.XingxiuParticle;
import net.veldenia.client.particle.XiwangguliziParticle;
import net.veldenia.client.particle.XueyuliziParticle;
import net.veldenia.client.particle.XunleiParticle;
import net.veldenia.client.particle.YZhuanliziiParticle;
import net.veldenia.client.particle.YangLeiParticle;
import net.veldenia.client.particle.YinLeiParticle;
import net.veldenia.client.particle.YudaochangtiaoliizParticle;
import net.veldenia.client.particle.YudaolifangtiliziParticle;
import net.veldenia.client.particle.YudaozhengfangxingliziParticle;
import net.veldenia.client.particle.Zhoudaolizi2Particle;
import net.veldenia.client.particle.Zhoudaolizi3Particle;
import net.veldenia.client.particle.ZhoudaoliziParticle;
import net.veldenia.client.particle.Zhuanlizi3Particle;
import net.veldenia.client.particle.Zhuanlizi4Particle;
import net.veldenia.client.particle.Zhuanlizi5Particle;
import net.veldenia.client.particle.ZyParticle;
import net.minecraft.core.particles.ParticleType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

@EventBusSubscriber(modid = "veldenia", bus = EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class VeldeniaModParticles {
    // The parameter type alone decides which event calls this method. It must stay static, because
    // class-level subscription through the annotation above only registers static methods. The
    // event is posted while the client builds its particle engine, which is when providers can be
    // added.
    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        // Each call pairs one registered type with the factory that builds its client particle.
        // registerSpriteSet hands the factory a sprite set filled from the particle definition
        // file named after the type's id, so every type listed here needs that definition file
        // with its textures. Otherwise the particle has no sprites to draw. The raw ParticleType
        // cast drops the generic option type, so the compiler does not check that a provider
        // matches the type it is bound to. A mismatched pair compiles and only shows up when that
        // particle is spawned. A type with no line here has no provider, so spawning it on the
        // client gives no visible particle. Adding a new particle therefore takes both its entry
        // in VeldeniaModParticleTypes and a matching line in this list. Each line stands alone,
        // so the order of the calls does not matter.
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.XIWANGGULIZI.get(), XiwangguliziParticle::provider);
        // Each provider reference has to fit the shape the event expects, a function from a
        // SpriteSet to a particle provider. So XxxParticle::provider must be a static method
        // taking the sprite set. The raw cast hides only the option-type check, not this one, so a
        // wrong signature still fails to compile.
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.ZY.get(), ZyParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.EZ.get(), EzParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.SZ.get(), SzParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.SIZ.get(), SizParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.WZ.get(), WzParticle::provider);
        // A field and its provider class are paired only by sitting on the same line; the compiler
        // checks no naming rule, and here their spellings differ. When copying a line to add a
        // type, edit both sides together. Otherwise the new type is drawn by another particle's
        // class.
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), YZhuanliziiParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.ERZHUANLIZI.get(), ErzhuanliziParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.ZHUANLIZI_3.get(), Zhuanlizi3Particle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.ZHUANLIZI_4.get(), Zhuanlizi4Particle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.ZHUANLIZI_5.get(), Zhuanlizi5Particle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.DDAJILIZI.get(), DdajiliziParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.XIAOGUANGGULIZI.get(), XiaoguangguliziParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.SHUIGUANGLIZI.get(), ShuiguangliziParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.SHANGUANGGULIZI.get(), ShanguangguliziParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.QINGFENLUNGULIZI.get(), QingfenlunguliziParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.BBINGXUELIZI.get(), BbingxueliziParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.GUIYAN_2.get(), Guiyan2Particle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.LEI_DIAN.get(), LeiDianParticle::provider);
        // Each .get() resolves the registered type at the moment of the call, so registration in
        // VeldeniaModParticleTypes must already be done. The loader finishes registries before
        // posting this client event. Calling this method by hand at an earlier point would fail.
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.DAOJIAN_1.get(), Daojian1Particle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.DAOJIAN_2.get(), Daojian2Particle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.LEIXIAO.get(), LeixiaoParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.XINGXIU.get(), XingxiuParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.FUDICHOUXINLIZI.get(), FudichouxinliziParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.XUEYULIZI.get(), XueyuliziParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.LING_HUGJ_LZ.get(), LingHugjLzParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.SHUILIANLZ.get(), ShuilianlzParticle::provider);
        // The provider method receives its sprite set once, here. Particles it creates later draw
        // from that same set, which the client refills when resources reload. So changing textures
        // needs no change to this list.
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.SHUIDI.get(), ShuidiParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.JJIANYINLIZI.get(), JjianyinliziParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.QITENGJIANYI.get(), QitengjianyiParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.DUYU.get(), DuyuParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.XUNLEI.get(), XunleiParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.KONG_NIAN_LI_ZI.get(), KongNianLiZiParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.FEISHA.get(), FeishaParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.KUANGFENGLIZI.get(), KuangfengliziParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.JIANYULIZI.get(), JianyuliziParticle::provider);
        // Removing a type from VeldeniaModParticleTypes while its line stays here breaks
        // compilation, since the field reference no longer resolves. Adding a type without a line
        // here compiles, so only that direction is caught by the build.
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.YUDAOLIFANGTILIZI.get(), YudaolifangtiliziParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.YUDAOCHANGTIAOLIIZ.get(), YudaochangtiaoliizParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.YUDAOZHENGFANGXINGLIZI.get(), YudaozhengfangxingliziParticle::provider);
        // Numbered variants such as these are separate types with their own ids. Each gets its own
        // sprite set loaded under its own id, so they share no textures through this call.
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.ZHOUDAOLIZI.get(), ZhoudaoliziParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.ZHOUDAOLIZI_2.get(), Zhoudaolizi2Particle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.ZHOUDAOLIZI_3.get(), Zhoudaolizi3Particle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.YIN_LEI.get(), YinLeiParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.YANG_LEI.get(), YangLeiParticle::provider);
        // Runs of near-identical lines like these fifteen are easy to get out of step. A particle
        // class imported above but missing here still compiles, because an unused import is only a
        // warning.
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.QIDAOLIZIHANQI.get(), QidaolizihanqiParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.QIDAOLIZIJIANQI.get(), QidaolizijianqiParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.QIDAOLIZISHUIQI.get(), QidaolizishuiqiParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.QIDAOLIZIYUANQI.get(), QidaoliziyuanqiParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.QIDAOLIZIHUOQI.get(), QidaolizihuoqiParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.QIDAOLIZISHAQI.get(), QidaolizishaqiParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.QIDAOLIZIYUNQI.get(), QidaoliziyunqiParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.QIDAOLIZIHUIQI.get(), QidaolizihuiqiParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.QIDAOLIZIXUEQI.get(), QidaolizixueqiParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.QIDAOLIZILIQI.get(), QidaoliziliqiParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.QIDAOLIZISIQI.get(), QidaolizisiqiParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.QIDAOLIZIFENGQI.get(), QidaolizifengqiParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.QIDAOLIZIJINQI.get(), QidaolizijinqiParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.QIDAOLIZIJINGQI.get(), QidaolizijingqiParticle::provider);
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.QIDAOLIZISHENGQI.get(), QidaolizishengqiParticle::provider);
        // The calls run one after another inside this single handler. An exception from any
        // earlier .get() or registration stops every line after it, leaving the later types, this
        // last one included, without a provider.
        event.registerSpriteSet((ParticleType) VeldeniaModParticleTypes.LIANDAOLIZI.get(), LiandaoliziParticle::provider);
    }
}
