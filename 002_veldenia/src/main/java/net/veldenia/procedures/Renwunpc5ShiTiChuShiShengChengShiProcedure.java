/*
 * Sets up an entity: two short mob effects on the server side, then a tier value stored in the
 * entity's PLAYER_VARIABLES attachment that selects one of five stat profiles. Each profile writes
 * the same group of attachment fields and rolls base values for maximum health, attack damage and
 * armor from that tier's ranges. It then fills health up to the new maximum and puts one random
 * item from that tier's tags into each of slots 0 to 5 of the entity's item handler. All state is
 * held on the entity itself, in its attachment, attributes and item handler. Within a profile,
 * each maximum must be written before the current value that copies it, and maximum health must be
 * set before setHealth.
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
 * Has one static entry point and no fields, so separate calls affect each other only through the
 * entity they change.
 */
public class Renwunpc5ShiTiChuShiShengChengShiProcedure {
	/**
	 * Takes the entity to set up; a null entity returns at once with nothing changed. Every
	 * attachment value this method reads is one it wrote earlier in the same call, so it needs no
	 * prior setup from other code.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Effects are added only when the level is not client side: a HEAL instance lasting 60
		// ticks with amplifier 200. Nothing below repeats this side check, so the attachment,
		// attribute and slot writes run on whichever side calls the method.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, 60, 200));
		// The mod's CHENMO effect, also 60 ticks, with amplifier 1. An entity that is not a
		// LivingEntity skips both effects but still goes through the attachment writes below.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 60, 1));
		{
			// getData hands back the entity's attachment object, so setting a field on it changes
			// the entity's stored value directly. markSyncDirty is called after the write here, as
			// in every block below.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.zhuanshu = 5;
			_vars.markSyncDirty();
		}
		// The chain compares zhuanshu with 5, 4, 3, 2 and 1 in turn, reading it back from the
		// attachment written just above. Each branch applies one tier's ranges and tag names.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// jieduan is 4 in every tier branch, so only the rolled ranges, the sanzhao field
				// and the tag names tell the tiers apart.
				_vars.jieduan = 4;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Mth.nextInt includes both bounds, so 200 to 999 gives one of 800 values. Each
				// call builds a new RandomSource, so every roll is independent of the others.
				_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 999);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Copies the maximum just rolled into zhenyuan, so the current value starts full.
				// This must stay after the roll above; otherwise it would copy whatever maximum
				// the entity held before.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// niantou 200, niantou_zhida 100 and niantou_rongliang 1000 are fixed values, the
				// same in all five tiers.
				_vars.niantou = 200;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_zhida = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_rongliang = 1000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Tier 5's range is 4000 to 5000 inclusive, the highest of the tiers. For example,
				// a roll of 4321 sets zuida_hunpo to 4321, and the next block copies 4321 into
				// hunpo.
				_vars.zuida_hunpo = Mth.nextInt(RandomSource.create(), 4000, 5000);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// jingli and zuida_jingli are both set to 100 in every tier. Neither is read from
				// the other, so their order does not matter.
				_vars.jingli = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_jingli = 100;
				_vars.markSyncDirty();
			}
			// hasAttribute guards getAttribute, which returns null when the entity lacks the
			// attribute. The base value becomes an integer roll from 180000 to 220000, widened to
			// double.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue((Mth.nextInt(RandomSource.create(), 180000, 220000)));
			// Tier 5 attack damage base falls between 3500 and 4500 inclusive.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((Mth.nextInt(RandomSource.create(), 3500, 4500)));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Only tier 5 writes sanzhao3, rolled from 1 to 3. Tiers 4 and 3 write sanzhao2
				// and sanzhao1 instead, and tiers 2 and 1 write none, so unwritten sanzhao fields
				// keep whatever the entity already held.
				_vars.sanzhao3 = Mth.nextInt(RandomSource.create(), 1, 3);
				_vars.markSyncDirty();
			}
			// Tier 5 armor base is rolled from 80 to 100.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity.getAttribute(Attributes.ARMOR).setBaseValue((Mth.nextInt(RandomSource.create(), 80, 100)));
			// setHealth clamps to getMaxHealth, so the large constant fills the entity exactly to
			// the maximum set above. Moving this line above the MAX_HEALTH write would clamp
			// against the old maximum instead.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			// Each slot block looks up the entity's item handler again. If the handler is absent
			// or not modifiable, that slot is skipped without error.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					// Builds the tag key veldenia:gushiguchong5, picks a random member, and falls
					// back to air when the tag holds no items, so an empty tag gives an empty
					// stack rather than a failure. The stack is then copied and its count set to
					// 1.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					// Slots 0 through 3 each draw from the main tier tag with their own random
					// source, so the same item can land in more than one slot.
					_itemHandlerModifiable.setStackInSlot(0, _setstack);
				}
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(1, _setstack);
				}
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(2, _setstack);
				}
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(3, _setstack);
				}
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					// Slots 4 and 5 draw from the separate gushiguchong5_1 tag instead of the main
					// one.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(4, _setstack);
				}
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong5_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					// The last slot written is 5; any other slots in the handler keep their
					// contents.
					_itemHandlerModifiable.setStackInSlot(5, _setstack);
				}
			}
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
			{
				// Tier 4 writes the same attachment fields in the same order as tier 5. Only the
				// hunpo range, the stat ranges, the sanzhao field and the tag names differ.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = 4;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 999);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// As in tier 5, the copy into zhenyuan depends on the roll just before it having
				// been stored first.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = 200;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_zhida = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_rongliang = 1000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The hunpo maximum falls to 1000 to 2000 here, one of 1001 values, and the next
				// block copies it into hunpo.
				_vars.zuida_hunpo = Mth.nextInt(RandomSource.create(), 1000, 2000);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_jingli = 100;
				_vars.markSyncDirty();
			}
			// Tier 4 maximum health ranges from 20000 to 52000, a much wider spread than tier 5's
			// 180000 to 220000.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue((Mth.nextInt(RandomSource.create(), 20000, 52000)));
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((Mth.nextInt(RandomSource.create(), 1000, 1500)));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// sanzhao2 is rolled from 1 to 6, giving six possible values; sanzhao1 and
				// sanzhao3 are left as they were.
				_vars.sanzhao2 = Mth.nextInt(RandomSource.create(), 1, 6);
				_vars.markSyncDirty();
			}
			// Armor base ranges from 60 to 80.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity.getAttribute(Attributes.ARMOR).setBaseValue((Mth.nextInt(RandomSource.create(), 60, 80)));
			// The clamp in setHealth again brings health up to the maximum-health roll written a
			// few lines above.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					// Slots 0 to 3 for tier 4 come from veldenia:gushiguchong4; an empty tag
					// leaves an air stack in the slot.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(0, _setstack);
				}
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(1, _setstack);
				}
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(2, _setstack);
				}
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(3, _setstack);
				}
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					// Slots 4 and 5 come from the gushiguchong4_1 tag.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(4, _setstack);
				}
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong4_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(5, _setstack);
				}
			}
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
			{
				// Tier 3 repeats the shared field writes; its differences start at the hunpo roll.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = 4;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 999);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = 200;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_zhida = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_rongliang = 1000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The hunpo maximum is rolled from 300 to 500. For example, a roll of 420 also
				// becomes hunpo in the next block.
				_vars.zuida_hunpo = Mth.nextInt(RandomSource.create(), 300, 500);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_jingli = 100;
				_vars.markSyncDirty();
			}
			// Maximum health base ranges from 1500 to 3000 for tier 3.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue((Mth.nextInt(RandomSource.create(), 1500, 3000)));
			// Attack damage base ranges from 100 to 200.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((Mth.nextInt(RandomSource.create(), 100, 200)));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// sanzhao1 is rolled from 1 to 7, the widest sanzhao range of the three tiers that
				// set one.
				_vars.sanzhao1 = Mth.nextInt(RandomSource.create(), 1, 7);
				_vars.markSyncDirty();
			}
			// Armor base ranges from 40 to 60.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity.getAttribute(Attributes.ARMOR).setBaseValue((Mth.nextInt(RandomSource.create(), 40, 60)));
			// Health is filled to the new maximum, as in the other tiers; it relies on the
			// MAX_HEALTH write above coming first.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					// Tier 3 draws slots 0 to 3 from veldenia:gushiguchong3, each slot
					// independently.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(0, _setstack);
				}
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(1, _setstack);
				}
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(2, _setstack);
				}
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(3, _setstack);
				}
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					// Slots 4 and 5 use the gushiguchong3_1 tag.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(4, _setstack);
				}
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong3_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(5, _setstack);
				}
			}
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
			{
				// Tier 2 sets no sanzhao field at all, so all three keep whatever values the
				// entity already had.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = 4;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 999);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = 200;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_zhida = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_rongliang = 1000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The hunpo maximum is rolled from 100 to 200 and then copied into hunpo below.
				_vars.zuida_hunpo = Mth.nextInt(RandomSource.create(), 100, 200);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_jingli = 100;
				_vars.markSyncDirty();
			}
			// Maximum health base ranges from 100 to 200. Attack damage and armor that follow both
			// use 15 to 30, but each comes from its own roll, so they rarely match.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue((Mth.nextInt(RandomSource.create(), 100, 200)));
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((Mth.nextInt(RandomSource.create(), 15, 30)));
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity.getAttribute(Attributes.ARMOR).setBaseValue((Mth.nextInt(RandomSource.create(), 15, 30)));
			// Fills health to the new maximum; for example, a roll of 150 with no modifiers on the
			// attribute leaves health at 150.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					// Slots 0 to 3 draw from veldenia:gushiguchong2.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(0, _setstack);
				}
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(1, _setstack);
				}
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(2, _setstack);
				}
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(3, _setstack);
				}
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					// Slots 4 and 5 draw from the gushiguchong2_1 tag.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(4, _setstack);
				}
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong2_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(5, _setstack);
				}
			}
		} else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
			{
				// Tier 1 has the lowest ranges and is the only tier where hunpo is not rolled.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jieduan = 4;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_zhenyuan = Mth.nextInt(RandomSource.create(), 200, 999);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = 200;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_zhida = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou_rongliang = 1000;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// hunpo and zuida_hunpo are both fixed at 100, with the current value written
				// before the maximum. Since both are constants and neither is copied from the
				// other, the order has no effect here.
				_vars.hunpo = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_hunpo = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = 100;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zuida_jingli = 100;
				_vars.markSyncDirty();
			}
			// Maximum health base ranges from 20 to 80.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue((Mth.nextInt(RandomSource.create(), 20, 80)));
			// Attack damage base ranges from 1 to 10.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((Mth.nextInt(RandomSource.create(), 1, 10)));
			// Armor base is a separate roll over the same range, 1 to 10, so it does not follow
			// the attack damage value.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity.getAttribute(Attributes.ARMOR).setBaseValue((Mth.nextInt(RandomSource.create(), 1, 10)));
			// For example, a maximum-health roll of 45 with no modifiers on the attribute leaves
			// health at 45 after this clamp.
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) 9999999);
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					// Slots 0 to 3 draw from veldenia:gushiguchong1.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(0, _setstack);
				}
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(1, _setstack);
				}
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(2, _setstack);
				}
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(3, _setstack);
				}
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					// Slots 4 and 5 draw from the gushiguchong1_1 tag.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(4, _setstack);
				}
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
				{
					// Last slot for tier 1; like every slot write, it replaces whatever stack slot
					// 5 held before.
					ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:gushiguchong1_1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).copy();
					_setstack.setCount(1);
					_itemHandlerModifiable.setStackInSlot(5, _setstack);
				}
			}
		}
	}
}
