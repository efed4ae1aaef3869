/*
 * Declares the mod's particle types, each a SimpleParticleType that carries no extra data, so
 * spawning code can pass a holder's value straight to addParticle. Every field is a lazy holder
 * whose get() works only after the particle registry has been filled. The constructor flag is the
 * only setting that differs between entries. The string passed to register is the id used in
 * commands and client assets.
 */
package net.veldenia.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class VeldeniaModParticleTypes {
	/**
	 * Nothing here is registered unless this REGISTRY is attached to the mod event bus. The
	 * namespace gives ids such as veldenia:zy.
	 */
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(Registries.PARTICLE_TYPE, "veldenia");
	/**
	 * A false flag keeps the usual client limits unless the spawn call forces the particle. The
	 * particle is skipped beyond 32 blocks from the camera and may be dropped under reduced or
	 * minimal particle settings.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> XIWANGGULIZI = REGISTRY.register("xiwanggulizi", () -> new SimpleParticleType(false));
	/**
	 * Short ids such as zy, ez, sz, siz and wz are the full registry paths, so their description
	 * files are assets/veldenia/particles/zy.json and so on.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> ZY = REGISTRY.register("zy", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> EZ = REGISTRY.register("ez", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SZ = REGISTRY.register("sz", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SIZ = REGISTRY.register("siz", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> WZ = REGISTRY.register("wz", () -> new SimpleParticleType(false));
	/**
	 * The id y_zhuanlizii keeps its double i. Renaming the field leaves the id unchanged, but
	 * editing the string breaks any JSON, command or asset that names the old id.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> Y_ZHUANLIZII = REGISTRY.register("y_zhuanlizii", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> ERZHUANLIZI = REGISTRY.register("erzhuanlizi", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> ZHUANLIZI_3 = REGISTRY.register("zhuanlizi_3", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> ZHUANLIZI_4 = REGISTRY.register("zhuanlizi_4", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> ZHUANLIZI_5 = REGISTRY.register("zhuanlizi_5", () -> new SimpleParticleType(false));
	/**
	 * A true flag sets the override-limiter, so the client spawns the particle at any distance and
	 * ignores the particle setting. This suits effects that must be seen but costs more when many
	 * are spawned at once.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DDAJILIZI = REGISTRY.register("ddajilizi", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> XIAOGUANGGULIZI = REGISTRY.register("xiaoguanggulizi", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SHUIGUANGLIZI = REGISTRY.register("shuiguanglizi", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SHANGUANGGULIZI = REGISTRY.register("shanguanggulizi", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> QINGFENLUNGULIZI = REGISTRY.register("qingfenlungulizi", () -> new SimpleParticleType(true));
	/**
	 * From bbingxuelizi to daojian_2 the flag is false again, so these types respect the distance
	 * and setting limits.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BBINGXUELIZI = REGISTRY.register("bbingxuelizi", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> GUIYAN_2 = REGISTRY.register("guiyan_2", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> LEI_DIAN = REGISTRY.register("lei_dian", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DAOJIAN_1 = REGISTRY.register("daojian_1", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DAOJIAN_2 = REGISTRY.register("daojian_2", () -> new SimpleParticleType(false));
	/**
	 * leixiao is the only entry in this run that uses true, so it stays visible where its false
	 * neighbours would be culled.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> LEIXIAO = REGISTRY.register("leixiao", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> XINGXIU = REGISTRY.register("xingxiu", () -> new SimpleParticleType(false));
	/**
	 * fudichouxinlizi is another true entry between false ones. The flag is fixed at registration,
	 * so changing it needs only this argument and not the spawning code.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> FUDICHOUXINLIZI = REGISTRY.register("fudichouxinlizi", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> XUEYULIZI = REGISTRY.register("xueyulizi", () -> new SimpleParticleType(false));
	/**
	 * ling_hugj_lz through jjianyinlizi form a run of four types that are always shown.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> LING_HUGJ_LZ = REGISTRY.register("ling_hugj_lz", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SHUILIANLZ = REGISTRY.register("shuilianlz", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SHUIDI = REGISTRY.register("shuidi", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> JJIANYINLIZI = REGISTRY.register("jjianyinlizi", () -> new SimpleParticleType(true));
	/**
	 * qitengjianyi and duyu fall back to the default limits.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> QITENGJIANYI = REGISTRY.register("qitengjianyi", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DUYU = REGISTRY.register("duyu", () -> new SimpleParticleType(false));
	/**
	 * xunlei overrides the limiter, as leixiao does.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> XUNLEI = REGISTRY.register("xunlei", () -> new SimpleParticleType(true));
	/**
	 * kong_nian_li_zi and feisha keep the limits, while kuangfenglizi after them does not.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> KONG_NIAN_LI_ZI = REGISTRY.register("kong_nian_li_zi", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> FEISHA = REGISTRY.register("feisha", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> KUANGFENGLIZI = REGISTRY.register("kuangfenglizi", () -> new SimpleParticleType(true));
	/**
	 * jianyulizi is the last false entry before the yudao and zhoudao groups.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> JIANYULIZI = REGISTRY.register("jianyulizi", () -> new SimpleParticleType(false));
	/**
	 * The three yudao types and the three zhoudao types after them all use true.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> YUDAOLIFANGTILIZI = REGISTRY.register("yudaolifangtilizi", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> YUDAOCHANGTIAOLIIZ = REGISTRY.register("yudaochangtiaoliiz", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> YUDAOZHENGFANGXINGLIZI = REGISTRY.register("yudaozhengfangxinglizi", () -> new SimpleParticleType(true));
	/**
	 * zhoudaolizi, zhoudaolizi_2 and zhoudaolizi_3 are separate types. The numeric suffix is only
	 * part of each id and not a variant parameter, since SimpleParticleType carries no data.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> ZHOUDAOLIZI = REGISTRY.register("zhoudaolizi", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> ZHOUDAOLIZI_2 = REGISTRY.register("zhoudaolizi_2", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> ZHOUDAOLIZI_3 = REGISTRY.register("zhoudaolizi_3", () -> new SimpleParticleType(true));
	/**
	 * yin_lei and yang_lei are the last types registered with false.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> YIN_LEI = REGISTRY.register("yin_lei", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> YANG_LEI = REGISTRY.register("yang_lei", () -> new SimpleParticleType(false));
	/**
	 * Every qidao type from qidaolizihanqi to qidaolizishengqi uses true. They differ only in id,
	 * and the client looks each one up by its own id.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> QIDAOLIZIHANQI = REGISTRY.register("qidaolizihanqi", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> QIDAOLIZIJIANQI = REGISTRY.register("qidaolizijianqi", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> QIDAOLIZISHUIQI = REGISTRY.register("qidaolizishuiqi", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> QIDAOLIZIYUANQI = REGISTRY.register("qidaoliziyuanqi", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> QIDAOLIZIHUOQI = REGISTRY.register("qidaolizihuoqi", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> QIDAOLIZISHAQI = REGISTRY.register("qidaolizishaqi", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> QIDAOLIZIYUNQI = REGISTRY.register("qidaoliziyunqi", () -> new SimpleParticleType(true));
	/**
	 * Because the limiter is bypassed, a reduced particle setting on the client does not thin
	 * these types, so bursts of them render in full.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> QIDAOLIZIHUIQI = REGISTRY.register("qidaolizihuiqi", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> QIDAOLIZIXUEQI = REGISTRY.register("qidaolizixueqi", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> QIDAOLIZILIQI = REGISTRY.register("qidaoliziliqi", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> QIDAOLIZISIQI = REGISTRY.register("qidaolizisiqi", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> QIDAOLIZIFENGQI = REGISTRY.register("qidaolizifengqi", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> QIDAOLIZIJINQI = REGISTRY.register("qidaolizijinqi", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> QIDAOLIZIJINGQI = REGISTRY.register("qidaolizijingqi", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> QIDAOLIZISHENGQI = REGISTRY.register("qidaolizishengqi", () -> new SimpleParticleType(true));
	/**
	 * liandaolizi, the last holder, also uses true. Adding a type means one more line of this form
	 * with a new id, and a repeated id makes registration fail.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> LIANDAOLIZI = REGISTRY.register("liandaolizi", () -> new SimpleParticleType(true));
}
