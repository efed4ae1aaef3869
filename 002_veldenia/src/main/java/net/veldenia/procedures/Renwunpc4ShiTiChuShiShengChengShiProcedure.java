/*
 * Sets up an entity's stats and starting items from a tier number stored in its attached
 * player-variable data. It first applies two 60-tick effects on the server side. It then stores
 * 4.0 in zhuanshu and reads that same field through an if-else chain with branches for 5, 4, 3, 2
 * and 1. Each branch rewrites the shared attachment fields one at a time, sets MAX_HEALTH,
 * ATTACK_DAMAGE and ARMOR base values drawn from tier-specific ranges, refills health, and fills
 * item slots 0 to 5 from two tags named after the tier. Every random draw uses Mth.nextInt with
 * its own new RandomSource.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds no state; its single static method works only on the entity passed in and that entity's
 * data attachment.
 */
public class Renwunpc4ShiTiChuShiShengChengShiProcedure {
	/**
	 * Takes any Entity, and most steps need nothing more. The effect, attribute and health steps
	 * run only for a LivingEntity, and item filling runs only when the entity exposes a modifiable
	 * item handler. Attachment writes run on both logical sides, but the effects are added only on
	 * the server.
	 */
	public static void execute(Entity entity) {
		// A null entity does nothing, so no attachment, effect or slot is touched.
		if (entity == null)
			return;
		// Adds instant healing for 60 ticks at amplifier 200, but only when the level is not
		// client-side, so a client-side call skips both effects yet still runs the attachment
		// writes below.
		if (entity instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide())
			livingEntity.addEffect(new MobEffectInstance(MobEffects.HEAL, 60, 200));
		// Applies the mod's CHENMO effect for 60 ticks at amplifier 1 under the same server-side
		// check as the healing effect above.
		if (entity instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide())
			livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 60, 1));
		{
			// Writes 4.0 into zhuanshu on the same attachment that the if-else chain below reads,
			// so the value stored here picks the branch.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.zhuanshu = 4.0;
			// Each field write is followed by markSyncDirty on the attachment, and every later
			// block repeats this pairing.
			_vars.markSyncDirty();
		}
		// Compares the stored double with exact equality against 5.0, 4.0, 3.0, 2.0 and 1.0 in
		// turn. A value matching none of them, such as 4.5, runs no branch and leaves every field
		// below unchanged.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 5.0) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Every branch stores the same stage value of 4.0 in jieduan, whichever tier it
				// handles.
				_vars.jieduan = 4.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Mth.nextInt returns min + nextInt(max - min + 1), so both ends are included. For
				// 200 and 999 that is nextInt(800) + 200, giving one of 800 values from 200 to
				// 999. Each branch draws zuida_zhenyuan from this same range.
				_vars.zuida_zhenyuan = (double) Mth.nextInt(RandomSource.create(), 200, 999);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Copies the maximum just drawn into the current value, so zhenyuan starts full.
				// This block must stay after the draw, because read earlier it would copy the
				// attachment's previous maximum instead.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// niantou, niantou_zhida and niantou_rongliang receive the fixed values 200, 100
				// and 1000 in every branch, so only the random fields differ between tiers.
				_vars.niantou = 200.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_zhida = 100.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_rongliang = 1000.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Tier 5 draws zuida_hunpo from 4000 to 5000 inclusive, which gives 1001 possible
				// values.
				_vars.zuida_hunpo = (double) Mth.nextInt(RandomSource.create(), 4000, 5000);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Fills hunpo to the maximum drawn just above, so this copy has to come after that
				// draw, in the same way as the zhenyuan pair.
				_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// jingli and zuida_jingli are both fixed at 100 here and in every other branch.
				_vars.jingli = 100.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_jingli = 100.0;
				_vars.markSyncDirty();
			}
			// hasAttribute is checked first because getAttribute has no instance to return for an
			// entity without that attribute. Only the base value changes, so modifiers already on
			// the attribute still apply on top of the drawn 180000 to 220000.
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue((double) Mth.nextInt(RandomSource.create(), 180000, 220000));
			// Tier 5 draws its attack damage base from 3500 to 4500 inclusive under the same
			// presence check.
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((double) Mth.nextInt(RandomSource.create(), 3500, 4500));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Only tier 5 writes sanzhao3, drawing an integer from 1 to 3 and storing it as a
				// double.
				_vars.sanzhao3 = (double) Mth.nextInt(RandomSource.create(), 1, 3);
				_vars.markSyncDirty();
			}
			// Tier 5 armor base comes from 80 to 100 inclusive.
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
				_livEnt.getAttribute(Attributes.ARMOR).setBaseValue((double) Mth.nextInt(RandomSource.create(), 80, 100));
			// LivingEntity.setHealth clamps its argument to the entity's current maximum health,
			// so 9999999 fills health to that maximum. This step must come after the MAX_HEALTH
			// change, or the clamp would use the old maximum.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			// Looks up the entity's item handler with a null context. Nothing is placed unless the
			// handler supports setStackInSlot, and each of the six slot writes repeats this
			// lookup.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				// Picks one random holder from the item tag gushiguchong5. If the tag has no
				// entries, the Optional is empty and the fallback holder for air is used, which
				// gives an empty stack.
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				// Forces a stack size of one before the stack replaces whatever was in slot 0.
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(0, _setstack);
			}
			// Slot 1 gets a fresh, independent pick from the same tag, so two slots may hold the
			// same item.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(3, _setstack);
			}
			// Slots 4 and 5 draw from the separate tag gushiguchong5_1, while slots 0 to 3 share
			// gushiguchong5.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5_1"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(4, _setstack);
			}
			// Slot 5 is the highest index written, so the handler must offer at least six slots.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5_1"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(5, _setstack);
			}
		} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 4.0) {
			{
				// The tier 4 branch writes the same fields in the same order as tier 5. Only the
				// hunpo, attribute and sanzhao ranges and the item tags differ.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = 4.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// As in the other tiers, the new maximum is drawn before the copy into zhenyuan
				// below reads it.
				_vars.zuida_zhenyuan = (double) Mth.nextInt(RandomSource.create(), 200, 999);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = 200.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_zhida = 100.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_rongliang = 1000.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Tier 4 draws zuida_hunpo from 1000 to 2000 inclusive. For example, nextInt(1001)
				// returning 250 gives 1250, which the next block also copies into hunpo.
				_vars.zuida_hunpo = (double) Mth.nextInt(RandomSource.create(), 1000, 2000);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = 100.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_jingli = 100.0;
				_vars.markSyncDirty();
			}
			// Tier 4 maximum health base spans 20000 to 52000 inclusive, a far wider spread than
			// the other tiers.
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue((double) Mth.nextInt(RandomSource.create(), 20000, 52000));
			// Attack damage base for tier 4 is drawn from 1000 to 1500.
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((double) Mth.nextInt(RandomSource.create(), 1000, 1500));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Tier 4 writes only sanzhao2, drawn from 1 to 6. sanzhao1 and sanzhao3 are not
				// touched in this branch.
				_vars.sanzhao2 = (double) Mth.nextInt(RandomSource.create(), 1, 6);
				_vars.markSyncDirty();
			}
			// Armor base for tier 4 falls between 60 and 80 inclusive.
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
				_livEnt.getAttribute(Attributes.ARMOR).setBaseValue((double) Mth.nextInt(RandomSource.create(), 60, 80));
			// The health refill comes after the new MAX_HEALTH base here too, so the clamp uses
			// the tier 4 maximum.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			// Slots 0 to 3 pick independently from gushiguchong4, with air as the fallback when
			// the tag is empty.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(3, _setstack);
			}
			// Slots 4 and 5 use the gushiguchong4_1 tag instead.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4_1"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(4, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4_1"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(5, _setstack);
			}
		} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 3.0) {
			{
				// The tier 3 branch follows the same field order. Its hunpo, health, damage,
				// sanzhao1 and armor ranges are lower than tier 4's.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = 4.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_zhenyuan = (double) Mth.nextInt(RandomSource.create(), 200, 999);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = 200.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_zhida = 100.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_rongliang = 1000.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// zuida_hunpo for tier 3 comes from 300 to 500, and the next block copies it into
				// hunpo.
				_vars.zuida_hunpo = (double) Mth.nextInt(RandomSource.create(), 300, 500);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = 100.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_jingli = 100.0;
				_vars.markSyncDirty();
			}
			// Maximum health base for tier 3 is drawn from 1500 to 3000 inclusive.
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue((double) Mth.nextInt(RandomSource.create(), 1500, 3000));
			// Attack damage base ranges from 100 to 200 for this tier.
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((double) Mth.nextInt(RandomSource.create(), 100, 200));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Only this branch writes sanzhao1, drawn from 1 to 7 inclusive, the widest of the
				// three sanzhao ranges.
				_vars.sanzhao1 = (double) Mth.nextInt(RandomSource.create(), 1, 7);
				_vars.markSyncDirty();
			}
			// Tier 3 armor base is drawn from 40 to 60.
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
				_livEnt.getAttribute(Attributes.ARMOR).setBaseValue((double) Mth.nextInt(RandomSource.create(), 40, 60));
			// Fills health to the tier 3 maximum set just above.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			// Slots 0 to 3 use the gushiguchong3 tag.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(3, _setstack);
			}
			// Slots 4 and 5 use gushiguchong3_1.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3_1"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(4, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3_1"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(5, _setstack);
			}
		} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 2.0) {
			{
				// The tier 2 branch repeats the shared fixed values but writes no sanzhao field.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = 4.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_zhenyuan = (double) Mth.nextInt(RandomSource.create(), 200, 999);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = 200.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_zhida = 100.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_rongliang = 1000.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// zuida_hunpo for tier 2 is drawn from 100 to 200 inclusive.
				_vars.zuida_hunpo = (double) Mth.nextInt(RandomSource.create(), 100, 200);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = 100.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_jingli = 100.0;
				_vars.markSyncDirty();
			}
			// Tier 2 maximum health base comes from 100 to 200.
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue((double) Mth.nextInt(RandomSource.create(), 100, 200));
			// Attack damage base for tier 2 is drawn from 15 to 30.
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((double) Mth.nextInt(RandomSource.create(), 15, 30));
			// Armor uses the same 15 to 30 range as attack damage, but it comes from a separate
			// draw, so the two values need not match.
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
				_livEnt.getAttribute(Attributes.ARMOR).setBaseValue((double) Mth.nextInt(RandomSource.create(), 15, 30));
			// The health refill follows the tier 2 MAX_HEALTH change.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			// Slots 0 to 3 pick from gushiguchong2.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(3, _setstack);
			}
			// Slots 4 and 5 pick from gushiguchong2_1.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2_1"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(4, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2_1"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(5, _setstack);
			}
		} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 1.0) {
			{
				// The tier 1 branch is the only one with no random hunpo draw, and like tier 2 it
				// sets no sanzhao field.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = 4.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_zhenyuan = (double) Mth.nextInt(RandomSource.create(), 200, 999);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_zhenyuan;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = 200.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_zhida = 100.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_rongliang = 1000.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// hunpo and zuida_hunpo are both fixed at 100 here. Since neither value depends on
				// the other, writing hunpo before its maximum is harmless in this branch.
				_vars.hunpo = 100.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_hunpo = 100.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = 100.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_jingli = 100.0;
				_vars.markSyncDirty();
			}
			// Tier 1 maximum health base comes from 20 to 80. Mth.nextInt(20, 80) returns
			// nextInt(61) + 20.
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue((double) Mth.nextInt(RandomSource.create(), 20, 80));
			// Attack damage base for tier 1 is drawn from 1 to 10 inclusive.
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((double) Mth.nextInt(RandomSource.create(), 1, 10));
			// Armor base for tier 1 is also drawn from 1 to 10, independently of attack damage.
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
				_livEnt.getAttribute(Attributes.ARMOR).setBaseValue((double) Mth.nextInt(RandomSource.create(), 1, 10));
			// The clamp here fills health to the tier 1 maximum set above.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			// Slots 0 to 3 draw from gushiguchong1. Each new ItemStack is built from the picked
			// item and trimmed to a count of one.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(3, _setstack);
			}
			// Slots 4 and 5 draw from gushiguchong1_1, matching the split used in every tier.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1_1"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(4, _setstack);
			}
			// Writing slot 5 is the final step of the tier 1 branch, and after it the method
			// returns with nothing further to do.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(
						BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1_1"))).getRandomElement(RandomSource.create())
								.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
				_setstack.setCount(1);
				itemHandlerModifiable.setStackInSlot(5, _setstack);
			}
		}
	}
}
