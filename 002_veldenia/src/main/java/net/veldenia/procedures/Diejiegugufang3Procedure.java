/*
 * Advances one step of a per-player crafting run each time execute is called, driven by fields of
 * the player's PLAYER_VARIABLES attachment and one scoreboard objective. While LianGu is set it
 * refreshes an effect and counts calls in lg_ke, and for GuFang 468 each finished batch of counted
 * calls raises LianGuJinDu by one. While progress is between 50 and 70, the exact materials in
 * menu slots 3–7 set the objective score to 1 and are consumed, with enchanted ones parked in
 * slots 13–17. Progress 70 without that score, or a failed roll at 100, costs health and hunpo and
 * hands the parked stacks back, while a successful roll at 100 yields the product. getEntityScore
 * and getAmountInGUISlot read the score and slot counts, and both fall back to 0.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no state of its own; everything persists in the player attachment, the scoreboard and the
 * open menu's slots, so each call resumes where the previous one left off.
 */
public class Diejiegugufang3Procedure {
	/**
	 * Meant to be called repeatedly for the same entity, and one call makes at most one progress
	 * step. Slot, inventory and message steps all check for a Player, so other entities only get
	 * the attachment updates, the effect and the damage.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing below runs unless LianGu is set, and both ending paths clear it, so calls become
		// no-ops once a run has finished or failed.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Applied only on the server: 10 ticks, amplifier 0, no ambient flag and no particles.
			// Because it is re-applied on every call, it stays active as long as calls keep
			// arriving within 10 ticks of each other.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows for any GuFang value while LianGu is set, but only the GuFang 468
				// branch below reads it and resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Every remaining step of the run applies only when GuFang is 468.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 468) {
				// The threshold is lg_ke / 20 >= 1.5. If that division is floating-point, it is
				// the same as lg_ke >= 30, so progress rises by one every 30 calls and reaching
				// 100 takes 3000 calls. Resetting lg_ke to 0 here starts the next batch.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Checked in the same call, right after the increment. The run state is cleared
				// before the score is read, so the run ends at 100 whatever the score is; the
				// roll, reward and penalty happen only when the score is 1.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					if (getEntityScore("中途加材料", entity) == 1) {
						// Math.random() returns a value in [0,1), so the chance equals the sum,
						// and a sum of 1 or more always succeeds. Example: liupai_liandao 50 and
						// LianGuChengGongLv 5 give 0.7 + 0.05 + 0.05 = 0.8, an 80% chance.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								// A fresh DIEJIEGU stack with its count forced to 1, so exactly
								// one item is produced.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.DIEJIEGU.get()).copy();
								_setstack.setCount(1);
								if ((menu.getSlots().get(9)).getItem().isEmpty())
									(menu.getSlots().get(9)).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the changed slot contents to the client
								// side of the open menu.
								_player.containerMenu.broadcastChanges();
							}
							// Sent to chat rather than the action bar, because the second argument
							// is false.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 to liupai_liandao, which raises the chance
								// of later rolls by 0.003.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								// The objective is created as a dummy integer objective if it does
								// not exist yet. Setting the score back to 0 means the next run
								// must add its materials again before passing progress 70.
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// Success consumes whatever is in slots 10–17, including the stacks
							// parked there when the materials were added.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								(menu.getSlots().get(10)).set(ItemStack.EMPTY);
								(menu.getSlots().get(11)).set(ItemStack.EMPTY);
								(menu.getSlots().get(12)).set(ItemStack.EMPTY);
								(menu.getSlots().get(13)).set(ItemStack.EMPTY);
								(menu.getSlots().get(14)).set(ItemStack.EMPTY);
								(menu.getSlots().get(15)).set(ItemStack.EMPTY);
								(menu.getSlots().get(16)).set(ItemStack.EMPTY);
								(menu.getSlots().get(17)).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure the preserved materials in slots 10-17 go back to the player
							if (entity instanceof Player _player) {
								// The slot stack is copied, and its count taken from the same
								// slot, before the slots are cleared below, so the returned items
								// survive the clearing.
								ItemStack _setstack = ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(10)).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(11)).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(12)).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(13)).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(14)).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(15)).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(16)).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(17)).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared only after all eight hand-backs; clearing them
							// first would leave only empty copies to return.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								(menu.getSlots().get(10)).set(ItemStack.EMPTY);
								(menu.getSlots().get(11)).set(ItemStack.EMPTY);
								(menu.getSlots().get(12)).set(ItemStack.EMPTY);
								(menu.getSlots().get(13)).set(ItemStack.EMPTY);
								(menu.getSlots().get(14)).set(ItemStack.EMPTY);
								(menu.getSlots().get(15)).set(ItemStack.EMPTY);
								(menu.getSlots().get(16)).set(ItemStack.EMPTY);
								(menu.getSlots().get(17)).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Penalty damage is zhuanshu * 10 as a float; for example, zhuanshu 3
							// deals 30 generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not reduced from its current
								// value. With zuida_hunpo 100 and zhuanshu 3 it becomes 70,
								// whatever it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								// The score is cleared on failure as well, the same as on the
								// success path.
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Mid-way materials may only be added while progress is between 50 and 70
				if (getEntityScore("中途加材料", entity) != 1) {
					// This check runs on every call while the score is not 1, not only on the
					// calls that raise progress. All five slots must match both item and count
					// exactly: 64 in slots 3 and 7, 1 in slots 4 and 5, and 5 in slot 6. For
					// example, 4 flowers in slot 6 fail the whole check, and then nothing is
					// consumed.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(3)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 3) == 64)
							&& ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(4)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BUXIGU.get()
									&& getAmountInGUISlot(entity, 4) == 1)
							&& ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(5)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUBAOPI.get()
									&& getAmountInGUISlot(entity, 5) == 1)
							&& ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(6)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.YUZHANGHUA.get().asItem()
									&& getAmountInGUISlot(entity, 6) == 5)
							&& ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(7)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 7) == 64)) {
						{
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null)
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							// The score is set to 1 before the ==70 check at the end of this same
							// call, so that check sees it and does not fail the run.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Enchanted ingredients are kept aside in slots 13-17 instead of being consumed
						if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(3)).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(3)).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
												? 1
												: 0) == 1) {
							// Slot 3 is parked in 13, slot 4 in 14, and so on up to slot 7 in 17.
							// The copy keeps the stack's enchantments, and its count is taken from
							// the source slot.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu0 ? (menu0.getSlots().get(3)).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								(menu.getSlots().get(13)).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(4)).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(4)).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
												? 1
												: 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu0 ? (menu0.getSlots().get(4)).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								(menu.getSlots().get(14)).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(5)).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(5)).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
												? 1
												: 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu0 ? (menu0.getSlots().get(5)).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								(menu.getSlots().get(15)).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(6)).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(6)).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
												? 1
												: 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu0 ? (menu0.getSlots().get(6)).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								(menu.getSlots().get(16)).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(7)).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu ? (menu.getSlots().get(7)).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
												? 1
												: 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu0 ? (menu0.getSlots().get(7)).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								(menu.getSlots().get(17)).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slots 3–7 are emptied only after all five copies are made; emptying them
						// first would park empty stacks. Unenchanted materials are simply consumed
						// here.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							(menu.getSlots().get(3)).set(ItemStack.EMPTY);
							(menu.getSlots().get(4)).set(ItemStack.EMPTY);
							(menu.getSlots().get(5)).set(ItemStack.EMPTY);
							(menu.getSlots().get(6)).set(ItemStack.EMPTY);
							(menu.getSlots().get(7)).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// This runs after the material check in the same call, so materials that qualify
				// at exactly 70 still save the run. The stacks kept in slots 10–17 go back to
				// the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// The same penalty as a failed roll: zhuanshu * 10 damage, then hunpo set to
					// zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Slots 10 to 17, eight in all, are each copied, handed back and emptied in
					// turn; an empty slot yields an empty copy.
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
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// The score is reset so a later run starts without materials counted.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu ends the run, and later calls do nothing until something
						// sets it again.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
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
	 * getOrCreatePlayerScore adds a zero entry if the entity has none, so a read can create a
	 * score entry.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective_;
		scoreboardObjective_ = scoreboard.getObjective(score);
		if (scoreboardObjective_ != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective_).get();
		}
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu. It returns
	 * 0 for non-players, for any other open menu and for a null stack; an empty slot also counts 0
	 * through getCount.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = (_menu.getSlots().get(sltid)).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
