/*
 * Runs one step of a timed crafting batch for a player. Its state lives in the player's attached
 * variables, two scoreboard objectives and the slots of the open menu. Each call applies an effect
 * and counts the call in lg_ke; the count is turned into progress steps in LianGuJinDu. Two
 * material additions are accepted at set progress windows, and each one sets a flag score. Missing
 * an addition by progress 40 or 70 ends the batch as a failure, while reaching 100 rolls for the
 * product. Within one call the order is: the end check at 100, then the two additions, then the 40
 * and 70 checks.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no fields, so every call depends only on the state it reads back from the player, the
 * scoreboard and the open menu, and each call continues from where the previous one left it.
 */
public class Tianyuanbaowangliangufang2Procedure {
	/**
	 * Runs when the player has LianGu set; otherwise it only returns. World is used to look up the
	 * generic damage type and the enchantment registry, and both lookups throw if the entry is
	 * missing. Slot work happens only when the entity is a Player whose open menu is a
	 * MenuAccessor; otherwise the slot reads fall back to ItemStack.EMPTY and a count of 0.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// LianGu gates the whole batch, and every ending branch below clears it, so later calls do
		// nothing until something sets it again.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) == true) {
			// Each call applies the effect again for 10 ticks, with no ambient flag and no
			// particles, so it lasts only while calls keep coming. It is applied on the server
			// side only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke counts calls and is raised before the GuFang test. Only the threshold
				// branch below resets it, and that branch runs only when GuFang is 416.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only the value 416 in GuFang is handled by this procedure; every progress rule below
			// sits inside this test.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == (416)) {
				// One progress step is taken once lg_ke reaches the threshold. If lg_ke is an
				// integer, 30/20 truncates to 1, so a step needs 40 calls. If it is a double,
				// 30/20 is 1.5 and 30 calls are enough.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= (1.5)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						// Progress rises by at most one per call, so each of the equality tests at
						// 40, 70 and 100 below is reached on exactly one step.
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This runs before the addition and checkpoint tests. Progress is reset to 0
				// first, so those later tests see 0 in this same call and none of them fires.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == (100)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						// Clearing GuFang and LianGu ends the batch whatever the roll gives, so
						// the next call exits at the LianGu test.
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both addition flags must be 1. Without both, the batch still ends here, with
					// no product, no message and slots 10–17 left as they are.
					if ((getEntityScore("中途加材料1", entity) == 1) && (getEntityScore("中途加材料2", entity) == 1)) {
						// The success chance is 0.2, plus 0.00025 per point of liupai_liandao,
						// plus 0.01 per point of LianGuChengGongLv. For example, 400 and 10 give
						// 0.2 + 0.1 + 0.1 = 0.4. The chance is not clamped, so values that push
						// the sum to 1 or more make success certain.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * (0.00025) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * (0.01)) {
							// Slot 9 is the output. While slot 9 still holds an earlier item, the
							// product goes to the player's inventory instead.
							if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								// A fresh stack of the product, with its count forced to 1.
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.TIANYUANBAOWANGLIAN.get())).copy();
								_setstack.setCount(1);
								if (menuAccessor.getSlots().get(9).getItem().isEmpty())
									menuAccessor.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
								((Player) entity).containerMenu.broadcastChanges();
							}
							// The text is sent only from the server side, so the player sees it
							// once and not again from the client copy.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 20, which raises the next batch's chance by 20
								// × 0.00025 = 0.005.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Both flags are set back to 0, creating the objective first if it
								// is absent, so the next batch has to supply both additions again.
								Entity _ent = entity;
								String _sc = "中途加材料1";
								Scoreboard _sb = _ent.level().getScoreboard();
								Objective _so = _sb.getObjective(_sc);
								if (_so == null)
									_so = _sb.addObjective(_sc, ObjectiveCriteria.DUMMY, Component.literal(_sc), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								String _sc = "中途加材料2";
								Scoreboard _sb = _ent.level().getScoreboard();
								Objective _so = _sb.getObjective(_sc);
								if (_so == null)
									_so = _sb.addObjective(_sc, ObjectiveCriteria.DUMMY, Component.literal(_sc), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the stacks kept in slots 10–17 are used up: they are
							// emptied and not returned, unlike in the failure branch.
							if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
								((Player) entity).containerMenu.broadcastChanges();
							}
						} else {
							// On failure each kept slot, 10 through 17 in turn, is copied with its
							// current count and handed to the player before the slots are emptied
							// at the block below.
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Emptying comes after all eight copies were given, so each copy was
							// taken while its slot still held the stack.
							if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
								menuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
								((Player) entity).containerMenu.broadcastChanges();
							}
							// The damage is zhuanshu × 1000 of the generic type, so a zhuanshu of
							// 2 deals 2000.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from the maximum and not subtracted from its
								// current value. With zuida_hunpo 100 and zhuanshu 3 it becomes
								// 70, which can raise hunpo if it was already below that.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// The flags are cleared here too, so a failed batch does not carry
								// its additions into the next one.
								Entity _ent = entity;
								String _sc = "中途加材料1";
								Scoreboard _sb = _ent.level().getScoreboard();
								Objective _so = _sb.getObjective(_sc);
								if (_so == null)
									_so = _sb.addObjective(_sc, ObjectiveCriteria.DUMMY, Component.literal(_sc), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								String _sc = "中途加材料2";
								Scoreboard _sb = _ent.level().getScoreboard();
								Objective _so = _sb.getObjective(_sc);
								if (_so == null)
									_so = _sb.addObjective(_sc, ObjectiveCriteria.DUMMY, Component.literal(_sc), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// This is the first addition. It needs flag 1 not yet set, progress between 20 and
				// 40 inclusive, and slots 0–2 empty. Slots 3–6 must each hold their own item with
				// exactly 10, and slot 7 must hold exactly 64 of GUCAIYUANSHI. The counts use ==,
				// so 11 in slot 3 fails. This runs before the progress-40 check, so supplying the
				// items on the call that reaches 40 still counts.
				if ((getEntityScore("中途加材料1", entity) != 1) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& ((entity instanceof Player _plr0 ? _plr0.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor0 ? menuAccessor0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0
						&& ((entity instanceof Player _plr00 ? _plr00.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor00 ? menuAccessor00.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0
						&& ((entity instanceof Player _plr000 ? _plr000.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor000 ? menuAccessor000.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0
						&& ((entity instanceof Player _plr0000 ? _plr0000.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor0000 ? menuAccessor0000.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_TONG_SHE_LI_GU.get() && getAmountInGUISlot(entity, 3) == 10
						&& ((entity instanceof Player _plr00000 ? _plr00000.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor00000 ? menuAccessor00000.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHI_TIE_SHE_LI_GU.get() && getAmountInGUISlot(entity, 4) == 10
						&& ((entity instanceof Player _plr000000 ? _plr000000.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor000000 ? menuAccessor000000.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAI_YIN_SHE_LI_GU.get() && getAmountInGUISlot(entity, 5) == 10
						&& ((entity instanceof Player _plr0000000 ? _plr0000000.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor0000000 ? menuAccessor0000000.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUANG_JIN_SHE_LI_GU.get()
						&& getAmountInGUISlot(entity, 6) == 10 && ((entity instanceof Player _plr00000000 ? _plr00000000.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor00000000 ? menuAccessor00000000.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 7) == 64) == true) {
					{
						// Setting flag 1 to 1 stops this branch from firing again. It also lets
						// the batch pass the check at 40 and meet the two-flag test at 100.
						Entity _ent = entity;
						String _sc = "中途加材料1";
						Scoreboard _sb = _ent.level().getScoreboard();
						Objective _so = _sb.getObjective(_sc);
						if (_so == null)
							_so = _sb.addObjective(_sc, ObjectiveCriteria.DUMMY, Component.literal(_sc), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// A stack in slot 3 that carries either enchantment is copied to slot 13
					// before the inputs are wiped below. The same holds for slots 4→14, 5→15, 6→16
					// and 7→17, so each kept stack lands ten slots higher. Both enchantment keys
					// must exist in the world's registry, or the lookup throws.
					if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							// The copy keeps the item and its enchantments. Its count is set from
							// the slot, so all 10 or 64 items are kept.
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccesso ? menuAccesso.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							menuAccessor.getSlots().get(13).set(_setstack);
							((Player) entity).containerMenu.broadcastChanges();
						}
					}
					// Same keep rule for slot 4, into slot 14.
					if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccesso ? menuAccesso.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							menuAccessor.getSlots().get(14).set(_setstack);
							((Player) entity).containerMenu.broadcastChanges();
						}
					}
					// Same keep rule for slot 5, into slot 15.
					if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccesso ? menuAccesso.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							menuAccessor.getSlots().get(15).set(_setstack);
							((Player) entity).containerMenu.broadcastChanges();
						}
					}
					// Same keep rule for slot 6, into slot 16.
					if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccesso ? menuAccesso.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							menuAccessor.getSlots().get(16).set(_setstack);
							((Player) entity).containerMenu.broadcastChanges();
						}
					}
					// Same keep rule for slot 7, into slot 17; here the whole stack of 64 is kept.
					if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccesso ? menuAccesso.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							menuAccessor.getSlots().get(17).set(_setstack);
							((Player) entity).containerMenu.broadcastChanges();
						}
					}
					// All input slots 0–7 are consumed, whether or not a copy was kept above. This
					// is why the copies must be made first.
					if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
						((Player) entity).containerMenu.broadcastChanges();
					}
				}
				// This is the second addition. It needs flag 2 not yet set, progress between 50
				// and 70 inclusive, slots 0–2 each holding exactly 64 of GUCAIYUANSHI, and slots
				// 3–7 empty. Like the first addition, it runs before its own checkpoint, so items
				// supplied on the call that reaches 70 still count.
				if ((getEntityScore("中途加材料2", entity) != 1) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player _plr000000000 ? _plr000000000.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor000000000 ? menuAccessor000000000.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 0) == 64 && ((entity instanceof Player _plr0000000000 ? _plr0000000000.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor0000000000 ? menuAccessor0000000000.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 1) == 64 && ((entity instanceof Player _plr00000000000 ? _plr00000000000.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor00000000000 ? menuAccessor00000000000.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64
						&& ((entity instanceof Player _plr000000000000 ? _plr000000000000.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor000000000000 ? menuAccessor000000000000.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
						&& ((entity instanceof Player _plr0000000000000 ? _plr0000000000000.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor0000000000000 ? menuAccessor0000000000000.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
						&& ((entity instanceof Player _plr00000000000000 ? _plr00000000000000.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor00000000000000 ? menuAccessor00000000000000.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0
						&& ((entity instanceof Player _plr000000000000000 ? _plr000000000000000.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor000000000000000 ? menuAccessor000000000000000.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0
						&& ((entity instanceof Player _plr0000000000000000 ? _plr0000000000000000.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor0000000000000000 ? menuAccessor0000000000000000.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0) == true) {
					{
						// Setting flag 2 to 1 stops this branch from repeating and lets the batch
						// pass the check at 70.
						Entity _ent = entity;
						String _sc = "中途加材料2";
						Scoreboard _sb = _ent.level().getScoreboard();
						Objective _so = _sb.getObjective(_sc);
						if (_so == null)
							_so = _sb.addObjective(_sc, ObjectiveCriteria.DUMMY, Component.literal(_sc), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccesso ? menuAccesso.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 0));
							menuAccessor.getSlots().get(13).set(_setstack);
							((Player) entity).containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccesso ? menuAccesso.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 1));
							menuAccessor.getSlots().get(13).set(_setstack);
							((Player) entity).containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccesso ? menuAccesso.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							menuAccessor.getSlots().get(13).set(_setstack);
							((Player) entity).containerMenu.broadcastChanges();
						}
					}
					// The three stacks of GUCAIYUANSHI are consumed by emptying slots 0–7.
					if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
						menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
						menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
						((Player) entity).containerMenu.broadcastChanges();
					}
				}
				// Reaching progress 40 without the first addition ends the batch as a failure.
				// Damage here is zhuanshu × 10, far below the ×1000 of a failure at 100. The
				// stacks kept in slots 10–17 go back to the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == (40) && getEntityScore("中途加材料1", entity) != 1) {
					// The damage uses the generic type, so for a zhuanshu of 3 it is 30.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// This sets hunpo in the same way as the failure at 100, from zuida_hunpo
						// minus zhuanshu × 10; for example 100 − 30 = 70.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Each slot is copied before it is set to empty, because setting the slot
						// replaces the stack held there. The copy is what the player receives.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						String _sc = "中途加材料";
						Scoreboard _sb = _ent.level().getScoreboard();
						Objective _so = _sb.getObjective(_sc);
						if (_so == null)
							_so = _sb.addObjective(_sc, ObjectiveCriteria.DUMMY, Component.literal(_sc), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing progress, GuFang and LianGu ends the batch. The check at 70
						// later in this same call then reads progress 0 and does not fire.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// This is the second checkpoint. A batch that reaches 70 without flag 2 fails with
				// the same small damage, the hunpo reset, the return of slots 10–17 and the state
				// reset as at 40.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == (70) && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						String _sc = "中途加材料";
						Scoreboard _sb = _ent.level().getScoreboard();
						Objective _so = _sb.getObjective(_sc);
						if (_so == null)
							_so = _sb.addObjective(_sc, ObjectiveCriteria.DUMMY, Component.literal(_sc), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// After this reset the next call exits at the LianGu test, so this failure
						// happens only once per batch.
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns the entity's score in the named objective, or 0 when the objective does not exist.
	 * The callers treat 0 and any value other than 1 alike, as "addition not done".
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open menu. It returns 0
	 * when the entity is not a player or the open menu is not a MenuAccessor, which makes the
	 * empty-slot tests above pass in that case.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			// The null test guards the stack read from the slot; an empty stack reports a count of
			// 0 through getCount.
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
